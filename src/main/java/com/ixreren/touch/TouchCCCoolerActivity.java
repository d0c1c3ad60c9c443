/*
 * Runs the cooling screen. initView plays a Lottie scan animation and uses the presenter's
 * isAppInfoList to choose between an app-info list shown with AppInfoAdapter and a process list
 * shown with JunkAdapter. When the animation ends, startCooling runs. Results then arrive through
 * onAppsLoaded or onProcessesLoaded, which fill the matching list and reveal the coolerDown
 * button. onStateChanged shows or hides that button as the selection changes, and tapping it opens
 * TouchCCCoolerResultActivity and closes this screen. Only the list for the chosen mode is
 * created, so the result callbacks must match the mode initView saw.
 */
package com.ixreren.touch;

import android.animation.Animator;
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

import com.airbnb.lottie.LottieAnimationView;
import com.ixreren.touch.layout_pro.ProgressWheel;
import com.ixreren.touch.layout_pro.TitleBarView;
import com.chris.touch.cleaner.R;
import com.donkingliang.groupedadapter.widget.StickyHeaderLayout;

import java.util.ArrayList;
import java.util.List;

public class TouchCCCoolerActivity extends BaseMvpActivity implements Animator
        .AnimatorListener, View.OnClickListener, CoolerView {

    @BindView(R.id.n7)
    TitleBarView tilteBar;
    @BindView(R.id.o0)
    TextView tvCoolerRotia;
    @BindView(R.id.h3)
    RecyclerView mRecycView;
    @BindView(R.id.ce)
    TextView coolerDown;
    @BindView(R.id.gx)
    LottieAnimationView lottieAnimationView;
    @BindView(R.id.cg)
    TextView cpucoolScanNotification;
    @BindView(R.id.g_)
    LinearLayout llCoolerTop;
    @BindView(R.id.mc)
    StickyHeaderLayout stickyHeaderLayout;
    @BindView(R.id.jv)
    ProgressWheel pbJunk;

    /**
     * initView creates only one of appList/processList and its adapter; the other pair stays null
     * for the life of the screen.
     */
    private List<AppInfoItem> appList;
    private AppInfoAdapter appAdapter;
    private ArrayList<AppInfo> processList;
    private JunkAdapter processAdapter;
    /**
     * Loaded once in initView and reused for every show and hide of coolerDown.
     */
    private Animation fadeInAnim;
    private Animation fadeOutAnim;

    @Override
    protected BasePresenter createPresenter() {
        return buildPresenter();
    }

    /**
     * Overrides may return a CoolerPresenter subclass; the casts elsewhere in this class rely on
     * presenter being a CoolerPresenter.
     */
    protected CoolerPresenter buildPresenter(){
        return new CoolerPresenter(this);
    }

    @Override
    protected void initView() {
        tilteBar.setmTitleDrawer(getResources().getString(R.string.cg),R.drawable.g1);
        tilteBar.setmBackImageOnClickListener(this);
        tilteBar.init();
        fadeInAnim = AnimationUtils.loadAnimation(this, R.anim.a5);
        fadeOutAnim = AnimationUtils.loadAnimation(this, R.anim.a6);
        lottieAnimationView.setAnimation("cs/data.json");
        lottieAnimationView.setImageAssetsFolder("cs/images/");
        lottieAnimationView.addAnimatorListener(this);
        lottieAnimationView.playAnimation();

        mRecycView.setLayoutManager(new LinearLayoutManager(this));
        // The mode read here decides which list and adapter exist for the rest of this screen's
        // life.
        if (((CoolerPresenter) presenter).isAppInfoList()) {
            appList = new ArrayList<AppInfoItem>();
            appAdapter = new AppInfoAdapter(this, appList,getResources().getString(R.string.ci));
            mRecycView.setAdapter(appAdapter);
        }else {
            processList = new ArrayList<AppInfo>();
            processAdapter = new JunkAdapter(this, processList,getResources().getString(R.string.ci));
            mRecycView.setAdapter(processAdapter);
        }
    }

    @Override
    public void onClick(View v) {
        // The title bar's back image reports its clicks here; only the view with id ba cancels the
        // running animation and closes the screen.
        if (v.getId() == R.id.ba) {
            if (lottieAnimationView.isAnimating()) {
                lottieAnimationView.cancelAnimation();
            }
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (lottieAnimationView.isAnimating()) {
            lottieAnimationView.cancelAnimation();
        }
    }

    @Override
    public void onAnimationStart(Animator animation) {

    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // The null check skips the reveal once unbind has nulled the bound views.
        if (cpucoolScanNotification != null) {
            pbJunk.setVisibility(View.VISIBLE);
            ((CoolerPresenter) presenter).startCooling();
            cpucoolScanNotification.setVisibility(View.GONE);
            lottieAnimationView.setVisibility(View.GONE);
            llCoolerTop.setVisibility(View.VISIBLE);
            llCoolerTop.startAnimation(AnimationUtils.loadAnimation(this, R.anim.a5));
            stickyHeaderLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onAnimationCancel(Animator animation) {

    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }

    @Override
    public void onAppsLoaded(List<AppInfoItem> result) {
        pbJunk.setVisibility(View.GONE);
        // Requires app-info mode, since appList and appAdapter exist only then; the list is
        // refilled in place instead of being replaced.
        appList.clear();
        appList.addAll(result);
        appAdapter.setLoaded(true);
        startListAnimation();
        coolerDown.setVisibility(View.VISIBLE);
        coolerDown.startAnimation(fadeInAnim);
    }

    @Override
    public void onProcessesLoaded(ArrayList<AppInfo> result) {
        pbJunk.setVisibility(View.GONE);
        // Process-mode counterpart of onAppsLoaded; processList and processAdapter exist only when
        // isAppInfoList was false in initView.
        processList.clear();
        processList.addAll(result);
        processAdapter.setLoaded(true);
        startListAnimation();
        coolerDown.setVisibility(View.VISIBLE);
        coolerDown.startAnimation(fadeInAnim);
    }

    private void startListAnimation() {
        // Setting the controller and then scheduling it makes the rows play their entrance
        // animation on the next layout pass, once per load.
        LayoutAnimationController controller = AnimationUtils.loadLayoutAnimation(this, R.anim.a1);
        mRecycView.setLayoutAnimation(controller);
        mRecycView.scheduleLayoutAnimation();
    }

    @Override
    public void onStateChanged(CoolerState selection) {
        // Shows the button when some or every row is selected, and hides it only when both are
        // false. The visibility checks stop the fade from replaying when the state has not
        // changed.
        if ((selection.isAnySelected() && coolerDown.getVisibility() == View.GONE) || (selection.isAllSelected() && coolerDown.getVisibility() == View.GONE)) {
            coolerDown.setVisibility(View.VISIBLE);
            coolerDown.startAnimation(fadeInAnim);
        } else if (!selection.isAnySelected() && !selection.isAllSelected() && coolerDown.getVisibility() == View.VISIBLE) {
            coolerDown.startAnimation(fadeOutAnim);
            coolerDown.setVisibility(View.GONE);
        }
    }

    @Override
    public void onTemperatureChanged(double temperatureCelsius) {
        // String concatenation prints the raw double with no rounding and no unit, so 36.5 is
        // shown as "36.5".
        tvCoolerRotia.setText(""+temperatureCelsius);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.a_;
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @OnClick(R.id.ce)
    public void onViewClicked() {
        // Taps are ignored while the button is hidden, as happens after onStateChanged sees no
        // selection.
        if(coolerDown.getVisibility() == View.GONE){
            return;
        }
        Intent intent = new Intent(this, TouchCCCoolerResultActivity.class);
        if(((CoolerPresenter) presenter).isAppInfoList()){
            // The selected memory size is added only in app-info mode, where appAdapter exists,
            // while isAppInfoList is always sent.
            intent.putExtra("selectMemorySize",appAdapter.getSelectedMemorySize());
        }
        intent.putExtra("isAppInfoList",((CoolerPresenter) presenter).isAppInfoList());
        startActivityWithAd(intent);
        // Calling finish after starting the result screen removes this screen from the back stack.
        finish();
    }
}
