/*
 * Shows the battery saver result screen. setupView preloads an interstitial ad and a native ad for
 * the power placements, restores the presenter's selection, and plays a Lottie animation during
 * which the back button is disabled. Ad readiness arrives later through handleMessage: R.id.hq
 * adds the native ad view to advertContainer, and R.id.hx stores the interstitial. When the
 * animation ends, the result panels are revealed, the interstitial is shown if it was already
 * stored, and showResult runs. onResume fills the size labels from CleanerCache, and clicks open
 * the video, picture, audio or cooler screens.
 */
package com.ixreren.touch;

import android.animation.Animator;
import android.app.Activity;
import android.content.Intent;
import android.os.Message;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.ixreren.touch.layout_pro.TitleBarView;
import com.chris.touch.cleaner.R;

/**
 * 省电页结果
 */
public class TouchBBSaverResultActivity extends BaseMvpActivity implements Animator.AnimatorListener, MessageCallback {

    @BindView(R.id.n7)
    TitleBarView tilteBar;

    @BindView(R.id.g5)
    LinearLayout llBatterySaverTop;
    @BindView(R.id.g6)
    LottieAnimationView lottieAnimationView;
    @BindView(R.id.j5)
    LinearLayout llResultFiles;
    @BindView(R.id.lq)
    NestedScrollView mScrollView;
    @BindView(R.id.hc)
    LinearLayout advertContainer;
    @BindView(R.id.b6)
    LinearLayout llSmartClean;

    @BindView(R.id.nr)
    TextView tvAudioSize;
    @BindView(R.id.od)
    TextView tvPictureSize;
    @BindView(R.id.ou)
    TextView tvVideoSize;


    /**
     * Stays null until an R.id.hx message arrives; onAnimationEnd shows it only if it was set by
     * then.
     */
    private InterstitialAd interstitialAd;
    @BindView(R.id.ny)
    ImageView ivCooler;

    @Override
    protected BasePresenter newPresenter() {
        return createPresenter();
    }

    protected BoostPresenter createPresenter() {
        // presenter is cast to BoostPresenter elsewhere in this class, which relies on this return
        // type.
        return new BoostPresenter(this);
    }

    @Override
    protected void setupView() {
        tilteBar.setmTitleDrawer(getResources().getString(R.string.ap), R.drawable.g1);
        tilteBar.setmBackImageOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        tilteBar.init();

        //预先加载插屏广告到广告池
        app.getAdModule().getAdManager().preloadAd(AdPlacement.HOME_POWER_INTERSTITIAL);
        //加载结果页原生广告
        app.getAdModule().getAdManager().preloadAd(AdPlacement.HOME_POWER_COMPLETED);
        ((BoostPresenter) presenter).restoreSelection();
        // The listener is added before playAnimation so that the start callback can disable the
        // back button.
        lottieAnimationView.setAnimation("bt/data.json");
        lottieAnimationView.setImageAssetsFolder("bt/images/");
/* 动画监听*/
        lottieAnimationView.addAnimatorListener(this);
        lottieAnimationView.playAnimation();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.a9;
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // super.onBackPressed() runs first, so the activity is already finishing when showExitAd
        // is called.
        showExitAd();
    }

    @Override
    protected void onResume() {
        super.onResume();
/*电池杀手详情界面展示*/
        tvVideoSize.setText((CleanerCache.getInstance().getString("videoSize")));
        tvPictureSize.setText(CleanerCache.getInstance().getString("imageFolders"));
        tvAudioSize.setText((CleanerCache.getInstance().getString("audioSize")));
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == R.id.hq) {
            View view = app.getAdModule().getAdManager().getAdView(AdPlacement.HOME_POWER_COMPLETED);
            // getAdView may return null when no native ad is ready, in which case the container is
            // left as it is.
            if (view != null)
                advertContainer.addView(view);
        } else if (msg.what == R.id.hx) {
            interstitialAd = (InterstitialAd) app.getAdModule().getAdManager().getInterstitialAd(AdPlacement.HOME_POWER_INTERSTITIAL);
        }
    }

    @OnClick({R.id.ou, R.id.od, R.id.nr, R.id.oo, R.id.ny})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ou:/*打开视频管家界面*/
                openVideoManager();
                break;
            case R.id.od:/*打开图片管家界面*/
                openPictureManager();
                break;
            case R.id.nr:/*打开音频管家界面*/
                openAudioManager();
                break;
            case R.id.ny:/*打开降温冷却界面*/
                openCooler();
                break;
            case R.id.oo:/*关闭提醒界面*/
                // The view is set to GONE only in onAnimationEnd, so it stays visible while the
                // animation plays.
                Animation animation = AnimationUtils.loadAnimation(this, R.anim.a6);
                animation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        llSmartClean.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
                llSmartClean.startAnimation(animation);
                break;

        }
    }

    private void openCooler() {
        // With "cpuCoolerIntercal" unset (defaulting to false), this starts the presenter timer
        // with 3 and opens the cooler screen, passing "SPisAppInfoList" as isAppInfoList;
        // otherwise it opens the cooler result screen directly. This screen finishes in both
        // cases.
        if (!CleanerCache.getInstance().getBoolean(
                "cpuCoolerIntercal", false)) {
            ((BoostPresenter) presenter).startTimer(3);
            Intent intent = new Intent(this, TouchCCCoolerActivity.class);
            intent.putExtra("isAppInfoList", CleanerCache.getInstance().getBoolean("SPisAppInfoList", false));
            openActivity(intent);
            finish();
        } else {
            Intent intent = new Intent(this, TouchCCCoolerResultActivity.class);
            openActivity(intent);
            finish();
        }

    }


    private void openVideoManager() {
        Intent intent = new Intent(this, TouchVideoManagerActivity.class);
        openActivity(intent);

    }

    private void openAudioManager() {
        Intent intent = new Intent(this, AudioManagerActivity.class);
        openActivity(intent);
    }

    private void openPictureManager() {
        Intent intent = new Intent(this, PictureManagerActivity.class);
        openActivity(intent);
    }

    @Override
    public void onAnimationStart(Animator animation) {
        // Back navigation through the title bar is disabled while the animation plays, and
        // onAnimationEnd enables it again.
        tilteBar.setmBackImageClickable(false);
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // The null check skips the reveal if the bound views have already been cleared when the
        // end callback arrives.
        if (llBatterySaverTop != null) {
            tilteBar.setmBackImageClickable(true);
            lottieAnimationView.setVisibility(View.GONE);
            llBatterySaverTop.setVisibility(View.VISIBLE);
            llResultFiles.setVisibility(View.VISIBLE);
            llBatterySaverTop.startAnimation(AnimationUtils.loadAnimation(this, R.anim.a5));
            llResultFiles.startAnimation(AnimationUtils.loadAnimation(this, R.anim.a7));
            llSmartClean.setVisibility(View.VISIBLE);
            // The interstitial appears only if handleMessage stored it before the animation
            // finished; otherwise none is shown here.
            if (interstitialAd != null) {
                interstitialAd.show();
            }
            showResult();
        }
    }

    @Override
    public void onAnimationCancel(Animator animation) {

    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }

    @Override
    public Activity getActivity() {
        return this;
    }
}
