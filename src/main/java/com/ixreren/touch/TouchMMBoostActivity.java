/*
 * Runs a memory boost screen. initView asks the presenter which of two list modes to use, builds
 * the matching list and adapter, then asks the presenter to load data. The presenter answers
 * through the BoostView callbacks. showAppResult or showFileResult fill the list and the total
 * size. setRotiaText and startRotiaAnimation play the ratio view, which is replaced by the size
 * layout when its animation ends. setSelectSizeText and updateBoosterVisibility follow the
 * selection. The booster button passes the selection to TouchMMBoosterResultActivity, the
 * cool-down button opens TouchCCCoolerActivity, and both close this screen.
 */
package com.ixreren.touch;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixreren.touch.layout_pro.ProgressWheel;
import com.ixreren.touch.layout_pro.TitleBarView;
import com.chris.touch.cleaner.R;

import java.util.ArrayList;
import java.util.List;

public class TouchMMBoostActivity extends BaseMvpActivity<MemoryBoostPresenter> implements View.OnClickListener
        , Animation.AnimationListener, BoostView {

    @BindView(R.id.n7)
    TitleBarView tilteBar;
    @BindView(R.id.h3)
    RecyclerView mRecycView;
    @BindView(R.id.o8)
    TextView tvMemoryRotia;
    @BindView(R.id.o9)
    TextView tvMemorySize;
    @BindView(R.id.ol)
    TextView tvSelectMemorySize;
    @BindView(R.id.gl)
    LinearLayout llMemorySizeLayout;
    @BindView(R.id.gk)
    LinearLayout llMemoryRotiaLayout;
    @BindView(R.id.bj)
    TextView tvBooster;
    @BindView(R.id.ny)
    TextView tvCoolDown;
    @BindView(R.id.jv)
    ProgressWheel pbJunk;

    private ArrayList<AppInfo> fileItems;
    private FileListAdapter fileAdapter;

    private List<AppInfoItem> junkItems;
    private AppListAdapter appAdapter;

    private Animation memorySizeAnim, rotiaAnim;
    private Animation hideAnim;
    private Animation boostAnim;

    /**
     * Delegates to newPresenter, so a subclass can supply a different MemoryBoostPresenter by
     * overriding only that method.
     */
    @Override
    protected BasePresenter createPresenter() {
        return newPresenter();
    }

    protected MemoryBoostPresenter newPresenter() {
        return new MemoryBoostPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ag;
    }

    @Override
    protected void initView() {
        // The title bar's back image reports its clicks to onClick below, so this activity decides
        // what a back tap does.
        tilteBar.setmTitleDrawer(getResources().getString(R.string.dj), R.drawable.g1);
        tilteBar.setmBackImageOnClickListener(this);
        tilteBar.init();

        // Both animations are loaded once here and reused by updateBoosterVisibility, which does
        // nothing while boostAnim is still null, that is, before initView has run.
        boostAnim = AnimationUtils.loadAnimation(this, R.anim.a5);
        hideAnim = AnimationUtils.loadAnimation(this, R.anim.a6);

        mRecycView.setLayoutManager(new LinearLayoutManager(this));
        // Only one list and adapter pair is created and the other stays null. So showAppResult may
        // be called only in app-info mode and showFileResult only outside it.
        if (presenter.isAppInfoMode()) {
            junkItems = new ArrayList<>();
            appAdapter = new AppListAdapter(this, junkItems);
            mRecycView.setAdapter(appAdapter);
        } else {
            fileItems = new ArrayList<>();
            fileAdapter = new FileListAdapter(this, fileItems);
            mRecycView.setAdapter(fileAdapter);
        }

        // Loading starts only after the adapter is attached, so results that come back through the
        // callbacks always have a list to fill.
        presenter.loadData();
    }

    @Override
    public void onClick(View view) {
        // Only a view with id R.id.ba is handled, by closing the screen; clicks from any other
        // view do nothing.
        switch (view.getId()) {
            case R.id.ba:
                finish();
                break;
        }
    }

    private void showLayoutAnimation() {
        // The layout animation is reloaded and rescheduled on each call, so the rows animate in
        // again for every new result.
        LayoutAnimationController anim = AnimationUtils.loadLayoutAnimation(this, R.anim.a1);
        mRecycView.setLayoutAnimation(anim);
        mRecycView.scheduleLayoutAnimation();
    }

    @Override
    public void showAppResult(List<AppInfoItem> result, double totalJunkSize) {
        // The wheel is hidden and the list contents are replaced with result. The total is shown
        // by concatenating the double, so 3.0 appears as "3.0" and 12.25 as "12.25".
        pbJunk.setVisibility(View.GONE);
        junkItems.clear();
        junkItems.addAll(result);
        appAdapter.setSelectable(true);
        showLayoutAnimation();
        tvMemorySize.setText(totalJunkSize + "");
    }

    @Override
    public void setRotiaText(String text) {
        tvMemoryRotia.setText(text);
    }

    @Override
    public void startRotiaAnimation() {
        // A fresh Animation is stored in rotiaAnim on each call, so onAnimationEnd can recognize
        // it by identity.
        rotiaAnim = AnimationUtils.loadAnimation(this, R.anim.ag);
        rotiaAnim.setAnimationListener(this);
        tvMemoryRotia.startAnimation(rotiaAnim);
    }

    @Override
    public void setSelectSizeText(String text) {
        tvSelectMemorySize.setText(text);
    }

    @Override
    public void updateBoosterVisibility(BooleanPair selection) {
        if (boostAnim == null) {
            return;
        }
        // Show the booster button when either flag is set, hide it when both are cleared
        if ((selection.isAnySelected() && tvBooster.getVisibility() == View.GONE)
                || (selection.isAllSelected() && tvBooster.getVisibility() == View.GONE)) {
            // A call that finds the button already in the state the flags ask for changes nothing,
            // so repeated calls don't restart either animation.
            tvBooster.setVisibility(View.VISIBLE);
            tvBooster.startAnimation(boostAnim);
        } else if (!selection.isAnySelected() && !selection.isAllSelected() && tvBooster.getVisibility() == View.VISIBLE) {
            // hideAnim is started before the view is set GONE.
            tvBooster.startAnimation(hideAnim);
            tvBooster.setVisibility(View.GONE);
        }
    }

    @Override
    public void showFileResult(ArrayList<AppInfo> result, double totalJunkSize) {
        // File-mode counterpart of showAppResult; fileItems is null in app-info mode.
        pbJunk.setVisibility(View.GONE);
        fileItems.clear();
        fileItems.addAll(result);
        fileAdapter.setSelectable(true);
        showLayoutAnimation();
        tvMemorySize.setText(totalJunkSize + "");
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // The identity check keeps any other animation ending from triggering the swap. Only when
        // the ratio animation ends is the ratio layout hidden and the size layout shown with its
        // own entrance animation.
        if (animation == rotiaAnim) {
            llMemoryRotiaLayout.setVisibility(View.GONE);
            llMemorySizeLayout.setVisibility(View.VISIBLE);
            memorySizeAnim = AnimationUtils.loadAnimation(this, R.anim.ah);
            llMemorySizeLayout.startAnimation(memorySizeAnim);
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }

    @OnClick({R.id.bj, R.id.ny})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bj:
                openResultActivity();
                break;
            case R.id.ny:
                openCoolerActivity();
                break;
        }
    }

    private void openResultActivity() {
        // Tapping the booster while it is hidden does nothing.
        if (tvBooster.getVisibility() == View.GONE) {
            return;
        }
        Intent intent = new Intent(this, TouchMMBoosterResultActivity.class);
        if (presenter.isAppInfoMode()) {
            // In app-info mode the adapter's selected names go under "selectMemorySize". Otherwise
            // the text now in tvSelectMemorySize goes under "selectInstallMemorySize". Either way
            // the mode itself goes under "isAppInfoList".
            intent.putExtra("selectMemorySize", appAdapter.getSelectedNames());
        } else {
            intent.putExtra("selectInstallMemorySize", tvSelectMemorySize.getText().toString());
        }
        intent.putExtra("isAppInfoList", presenter.isAppInfoMode());
        launchActivity(intent);
        // Finishing after the launch removes this screen, so leaving the result screen does not
        // come back here.
        finish();
    }

    private void openCoolerActivity() {
        launchActivity(new Intent(this, TouchCCCoolerActivity.class));
        finish();
    }

    @Override
    public Activity getActivity() {
        return this;
    }
}
