package com.ixreren.touch;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.ixreren.touch.bean.Music;
import com.ixreren.touch.layout_pro.ProgressWheel;
import com.ixreren.touch.layout_pro.TitleBarView;
import com.chris.touch.cleaner.R;

import java.util.ArrayList;
import java.util.HashSet;

/**
 * Screen listing audio files. The presenter loads them and calls back showMusicList, and deletions
 * come back through onFilesDeleted.
 */
public class AudioManagerActivity extends BaseMvpActivity implements View.OnClickListener, AudioListView, BaseExpandableAdapter.ItemClickListener {
    @BindView(R.id.n7)
    TitleBarView tilteBar;
    @BindView(R.id.h3)
    RecyclerView mRecycView;
    @BindView(R.id.cs)
    TextView mDelete;
    @BindView(R.id.jv)
    ProgressWheel pbJunk;
    private MusicListAdapter adapter;
    private Animation showAnimation;
    private Animation hideAnimation;

    @Override
    protected BasePresenter createPresenter() {
        // The casts to AudioManagerPresenter elsewhere in this class rely on newPresenter
        // returning that type.
        return newPresenter();
    }

    protected AudioManagerPresenter newPresenter() {
        return new AudioManagerPresenter(this);
    }

    @Override
    protected void initViews() {
        tilteBar.setmTitleDrawer(getResources().getString(R.string.dp), R.drawable.g1);
        tilteBar.setmBackImageOnClickListener(this);
        tilteBar.init();
        // Both animations are loaded once and reused for every show and hide of the delete button.
        // They must exist before loadMusics starts.
        showAnimation = AnimationUtils.loadAnimation(this, R.anim.a5);
        hideAnimation = AnimationUtils.loadAnimation(this, R.anim.a6);
        ((AudioManagerPresenter) presenter).loadMusics();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.a6;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ba:
                finish();
                break;
        }
    }

    @Override
    public void showMusicList(ArrayList<Music> musics) {
        // Each call replaces the layout manager and the adapter, so the selection held by a
        // previous adapter is dropped.
        mRecycView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MusicListAdapter(this, musics);
        adapter.setItemClickListener(this);
        mRecycView.setAdapter(adapter);
        runListAnimation();
    }

    @Override
    public void updateDeleteVisibility(DeleteState deleteState) {
        // && binds tighter than ||, so the button shows when anything or everything is selected
        // while it is hidden. The visibility checks keep a repeated state from replaying an
        // animation.
        if (deleteState.isSelecting() && (mDelete.getVisibility() == View.GONE) || (deleteState.isAllSelected()) && (mDelete.getVisibility() == View.GONE)) {
            mDelete.setVisibility(View.VISIBLE);
            mDelete.startAnimation(showAnimation);
        } else if ((!deleteState.isSelecting()) && (!deleteState.isAllSelected()) && (mDelete.getVisibility() == View.VISIBLE)) {
            mDelete.startAnimation(hideAnimation);
            mDelete.setVisibility(View.GONE);
        }
    }

    @Override
    public void onFilesDeleted(HashSet<String> deletedFiles) {
        // This hides the wheel that was shown when deletion was confirmed.
        pbJunk.setVisibility(View.GONE);
        new SweetAlertDialog(this, SweetAlertDialog.SUCCESS_TYPE)
                .setTitleText("Deleted!")
                .setContentText("Your imaginary file has been deleted!")
                .setConfirmText("OK")
                .showCancelButton(false)
                .setCancelClickListener(null)
                .setConfirmClickListener(null)
                .show();
        // Only the paths the presenter reports as deleted leave the list; other selected rows
        // stay.
        adapter.removeByPaths(deletedFiles);
    }

    private void runListAnimation() {
        mRecycView.setLayoutAnimation(AnimationUtils.loadLayoutAnimation(this, R.anim.a1));
        mRecycView.scheduleLayoutAnimation();
    }

    @OnClick({R.id.cs})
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
                        // The adapter's selected paths are read at the moment of confirmation, not
                        // when the dialog opened.
                        sDialog.dismiss();
                        pbJunk.setVisibility(View.VISIBLE);
                        ((AudioManagerPresenter) presenter).deleteFiles(adapter.getSelectedPaths());
                    }
                }).show();
    }

    @Override
    public void onItemClick(BaseExpandableAdapter adapter, ItemViewHolder holder, int groupPosition, int childPosition) {
        // The adapter parameter shadows the field, so this.adapter is used. Any exception from the
        // lookup or the delete, such as a stale position, is ignored.
        try {
            ((AudioManagerPresenter) presenter).deleteFile(this.adapter.getMusics().get(childPosition).getPath());
        } catch (Exception e) {
        }
    }

    @Override
    public Activity getActivity() {
        return this;
    }
}
