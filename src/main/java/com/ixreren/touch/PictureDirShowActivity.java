/*
 * Shows the pictures of one directory in a grid and lets the user delete a selection of them.
 * initViews sets the title from the "dirName" extra and asks the DirectoryPresenter to load; the
 * presenter calls back setPictures, which builds the adapter. Selection changes arrive through
 * setSelection and drive the delete button's state and label. Confirming deletion shows the
 * progress wheel and passes the adapter's selected paths to the presenter. Its setDeletedPaths
 * callback hides the wheel, removes those items and resets the button.
 */
package com.ixreren.touch;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.ixreren.touch.layout_pro.ProgressWheel;
import com.ixreren.touch.layout_pro.TitleBarView;
import com.chris.touch.cleaner.R;

import java.util.HashSet;
import java.util.List;

public class PictureDirShowActivity extends BaseMvpActivity implements
        View.OnClickListener, AdapterView.OnItemClickListener,AdsCallback
         {
    @BindView(R.id.n7)
    TitleBarView tilteBar;
    @BindView(R.id.o3)
    TextView tvDelete;
    @BindView(R.id.e8)
    GridView mGridView;
    @BindView(R.id.jv)
    ProgressWheel pbJunk;

    /**
     * Null until setPictures runs. The delete flow and item clicks therefore rely on the presenter
     * having delivered a list first.
     */
    private SelectableAppAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.ak;
    }

    @Override
    protected BasePresenter createPresenter() {
        return createDirPresenter();
    }

    protected DirectoryPresenter createDirPresenter() {
        return new DirectoryPresenter(this);
    }

    @Override
    protected void initViews() {
        tilteBar.setmTitleDrawer(getIntent().getStringExtra("dirName"), R.drawable.g1);
        tilteBar.setmBackImageOnClickListener(this);
        tilteBar.initView();
        // The button stays disabled until setSelection reports a non-zero count.
        tvDelete.setClickable(false);
        mGridView.setOnItemClickListener(this);
        ((DirectoryPresenter)presenter).loadDirectories();
    }

    @Override
    public void onClick(View view) {
        // Only the view with id R.id.ba finishes the screen; clicks from other views routed here
        // are ignored.
        if (view.getId() == R.id.ba) {
            finish();
        }
    }


    @Override
    public void setPictures(List<AdItem> pictures) {
        // Each call replaces the adapter, dropping any selection held by the previous one.
        adapter = new SelectableAppAdapter(this, R.layout.cn, pictures);
        mGridView.setAdapter(adapter);
    }

    @Override
    public void setSelection(AdsConfig selection) {
        // A count of 3 enables the button and sets its text to the R.string.cn string followed by
        // "( 3 )". A count of zero returns the button to its disabled state.
        if(selection.getCount()!=0){
            tvDelete.setClickable(true);
            tvDelete.setTextColor(getResources().getColor(R.color.bu));
            tvDelete.setText(getResources().getString(R.string.cn)+"( "+ selection.getCount() +" )");
        }else {
            resetDeleteButton();
        }
    }

    @Override
    public void setDeletedPaths(HashSet<String> deletedPaths) {
        pbJunk.setVisibility(View.GONE);
        new SweetAlertDialog(this, SweetAlertDialog.SUCCESS_TYPE)
                .setTitleText("Deleted!")
                .setContentText("Your imaginary file has been deleted!")
                .setConfirmText("")
                .showCancelButton(false)
                .setCancelClickListener(null)
                .setConfirmClickListener(null)
                .show();
        // Items are removed after the success dialog is shown. The button is then reset to
        // disabled whatever the adapter still holds.
        adapter.removeSelectedItems(deletedPaths);
        resetDeleteButton();
    }

    private void resetDeleteButton(){
        tvDelete.setClickable(false);
        tvDelete.setTextColor(getResources().getColor(R.color.ds));
        tvDelete.setText(getResources().getString(R.string.cn));
    }
    /**
     * The view binding attaches this to the R.id.o3 text view. Deletion runs only from the
     * dialog's confirm button; cancelling leaves the selection as it was.
     */
    @OnClick
    public void onViewClicked() {
        new SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE)
                .setTitleText("Are you sure?")
                .setContentText("Won't be able to recover this file!")
                .setCancelText("No,cancel it!")
                .setConfirmText("Yes,delete it!")
                .showCancelButton(true)
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sDialog) {
                        // Dismisses the dialog before showing the progress wheel and starting the
                        // deletion; setDeletedPaths hides the wheel again.
                        sDialog.dismiss();
                        pbJunk.setVisibility(View.VISIBLE);
                        ((DirectoryPresenter)presenter).deleteFiles(adapter.getSelectedPaths());
                    }
                })
                .show();
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // Passes the tapped item's path under "detailShowPath", the extra that PictureShowActivity
        // reads.
        Intent intent = new Intent(this,PictureShowActivity.class);
        intent.putExtra("detailShowPath",adapter.getItem(i).getPath());
        launchActivity(intent);
    }

    @Override
    public Activity getActivity() {
        return this;
    }
}
