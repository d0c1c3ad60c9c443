/*
 * Lists videos and deletes the ones the user selects. initViews sets up the title bar and the
 * delete button's show and hide animations, then asks the presenter to load videos. Through the
 * VideoListView callbacks, showVideos builds the adapter, updateDeleteButton slides the delete
 * button in or out, and onFilesDeleted reports the finished delete. Tapping an item passes its
 * path to the presenter's selectVideo. Confirming the delete dialog shows a progress wheel and
 * hands the adapter's selected paths to deleteFiles. The adapter exists only after showVideos, so
 * the methods that use it depend on the list having been shown.
 */
package com.ixreren.touch;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.ixreren.touch.layout_pro.ProgressWheel;
import com.ixreren.touch.layout_pro.TitleBarView;
import com.chris.touch.cleaner.R;

import java.util.HashSet;
import java.util.List;

public class TouchVideoManagerActivity extends BaseMvpActivity implements View.OnClickListener,VideoListView,BaseExpandableAdapter.OnItemClickListener{
    @BindView(R.id.h3)
    RecyclerView mRecycView;
    @BindView(R.id.cs)
    TextView mDelete;
    @BindView(R.id.n7)
    TitleBarView tilteBar;
    @BindView(R.id.jv)
    ProgressWheel pbJunk;
    /**
     * Null until showVideos runs, and replaced by a new adapter each time it does.
     */
    private VideoAdapter adapter;
    private Animation showAnimation;
    private Animation hideAnimation;

    @Override
    protected BasePresenter createPresenter() {
        // Delegates to newPresenter so a subclass can supply its own VideoManagerPresenter. The
        // casts elsewhere in this class rely on the presenter being of that type.
        return newPresenter();
    }

    protected VideoManagerPresenter newPresenter() {
        return new VideoManagerPresenter(this);
    }

    @Override
    protected void initViews() {
        tilteBar.setmTitleDrawer(getResources().getString(R.string.dr), R.drawable.g1);
        tilteBar.setmBackImageOnClickListener(this);
        tilteBar.init();
        // Loaded once here and reused by updateDeleteButton for every show and hide.
        showAnimation = AnimationUtils.loadAnimation(this, R.anim.a5);
        hideAnimation = AnimationUtils.loadAnimation(this, R.anim.a6);
        ((VideoManagerPresenter) presenter).loadVideos();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.aq;
    }

    @Override
    public Activity getActivity() {
        return this;
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // R.id.ba closes the screen, and every other id is ignored.
            case R.id.ba:
               finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void showVideos(List<VideoItem> videoItemList) {
        // Each call creates a fresh layout manager and adapter, so a second delivery replaces the
        // whole list and replays the entry animation.
        mRecycView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new VideoAdapter(this, videoItemList);
        adapter.setItemClickListener(this);
        mRecycView.setAdapter(adapter);
        runLayoutAnimation();
    }

    @Override
    public void updateDeleteButton(DeleteState deleteState) {
        // Shows the button when it is hidden and either flag is set. It hides the button only when
        // both flags are false and the button is visible. Checking visibility stops repeated calls
        // with the same state from replaying the animation. For example, hasSelection true while
        // GONE makes it VISIBLE, and the same call again does nothing.
        if ((deleteState.hasSelection() && mDelete.getVisibility() == View.GONE) || (deleteState.isDeleteEnabled() && mDelete.getVisibility() == View.GONE)) {
            mDelete.setVisibility(View.VISIBLE);
            mDelete.startAnimation(showAnimation);
        } else if (!deleteState.hasSelection() && !deleteState.isDeleteEnabled() && mDelete.getVisibility() == View.VISIBLE) {
            mDelete.startAnimation(hideAnimation);
            mDelete.setVisibility(View.GONE);
        }
    }

    @Override
    public void onFilesDeleted(HashSet<String> deletedPaths) {
        // Hides the wheel that was shown when the delete was confirmed.
        pbJunk.setVisibility(View.GONE);
        new SweetAlertDialog(this, SweetAlertDialog.SUCCESS_TYPE)
                .setTitleText("Deleted!")
                .setContentText("Your imaginary file has been deleted!")
                .setConfirmText("OK")
                .showCancelButton(false)
                .setCancelClickListener(null)
                .setConfirmClickListener(null)
                .show();

        // Only the paths passed in are removed from the list, matched by path.
        adapter.removeItems(deletedPaths);
    }

    private void runLayoutAnimation() {
        // Sets the row animation on the list and schedules it for the next layout pass, so it
        // plays over the rows of the adapter just set.
        LayoutAnimationController controller = AnimationUtils
                .loadLayoutAnimation(this, R.anim.a1);
        mRecycView.setLayoutAnimation(controller);
        mRecycView.scheduleLayoutAnimation();
    }

    @OnClick(R.id.cs)
    public void onViewClicked() {
        // Deletion starts only from the confirm button. Cancel has no listener of its own here.
        new SweetAlertDialog(TouchVideoManagerActivity.this, SweetAlertDialog.WARNING_TYPE)
                .setTitleText("Are you sure?")
                .setContentText("Won't be able to recover this file!")
                .setCancelText("No,cancel it!")
                .setConfirmText("Yes,delete it!")
                .showCancelButton(true)
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sDialog) {
                        sDialog.dismiss();
                        // The wheel is made visible before the request so it stays up until
                        // onFilesDeleted hides it.
                        pbJunk.setVisibility(View.VISIBLE);
                        ((VideoManagerPresenter) presenter).deleteFiles(adapter.getSelectedPaths());
                    }
                })
                .show();
    }

    @Override
    public void onItemClick(BaseExpandableAdapter baseExpandableAdapter, ItemViewHolder itemViewHolder, int groupPosition, int childPosition) {
        try {
            // Only childPosition picks the item from the adapter's list. Any failure, such as an
            // index out of range or a ClassCastException, is swallowed and the tap is ignored.
            VideoItem item = adapter.getItems().get(childPosition);
            String path = item.getPath();
            ((VideoManagerPresenter)presenter).selectVideo(path);
        } catch(Exception e) {
        }
    }
}
