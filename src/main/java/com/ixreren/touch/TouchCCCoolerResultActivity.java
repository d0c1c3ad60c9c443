/*
 * Runs the result screen shown after cooling. initView requests two ad placements, plays a
 * completion Lottie animation and starts the presenter. While the animation runs, the back image
 * is disabled and the result panels are hidden. When it ends, the panels are revealed with
 * animations, an interstitial is shown if one has already arrived, and loadAds runs. handleMessage
 * reports ad readiness, either adding a native ad view to advertContainer or storing the
 * interstitial, so the interstitial shows only if its message arrives before the animation ends.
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

public class TouchCCCoolerResultActivity extends BaseMvpActivity
        implements Animator.AnimatorListener,
        View.OnClickListener, MessageCallback {


    @BindView(R.id.gx)
    LottieAnimationView lottieAnimationView;
    @BindView(R.id.n7)
    TitleBarView tilteBar;
    @BindView(R.id.gp)
    LinearLayout llResultFiles;
    @BindView(R.id.gb)
    LinearLayout llCpuCoolerTop;
    @BindView(R.id.fc)
    ImageView ivCooler;
    @BindView(android.support.design.R.id.scrollView)
    NestedScrollView mScrollView;
    @BindView(R.id.ov)
    TextView tvVideoSize;
    @BindView(R.id.ns)
    TextView tvAudioSize;
    @BindView(R.id.oe)
    TextView tvPictureSize;
    @BindView(R.id.at)
    LinearLayout advertContainer;
    @BindView(R.id.gu)
    LinearLayout llSmartClean;

    /**
     * Set only by handleMessage and read only when the completion animation ends; null means no
     * interstitial had arrived by then.
     */
    private InterstitialAdWrapper interstitialAd;

    @Override
    protected BasePresenter createPresenter() {
        return buildPresenter();
    }

    protected CoolerResultPresenter buildPresenter(){
        return new CoolerResultPresenter(this);
    }

    @Override
    protected void initView() {
        tilteBar.setmTitleDrawer(getResources().getString(R.string.cg),R.drawable.g1);
        tilteBar.setmBackImageOnClickListener(this);
        tilteBar.init();
        // Both placements are requested before the animation starts, so they can load while it
        // plays.
        AdManager.getInstance().getAdRepository().loadAd(AdPlacement.HOME_CPU_INTERSTITIAL);
        AdManager.getInstance().getAdRepository().loadAd(AdPlacement.HOME_CPU_COMPLETED);
        lottieAnimationView.setAnimation("cl/data.json");
        lottieAnimationView.setImageAssetsFolder("cl/images/");
        lottieAnimationView.addAnimatorListener(this);
        lottieAnimationView.playAnimation();
        ((CoolerResultPresenter) presenter).start();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.aa;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // These are read on every resume, so the labels pick up new cached values when the user
        // comes back from a manager screen opened below.
        tvVideoSize.setText(CleanerCache.getInstance().getString("videoSize"));
        tvPictureSize.setText(CleanerCache.getInstance().getString("imageFolders"));
        tvAudioSize.setText(CleanerCache.getInstance().getString("audioSize"));
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ba) {
            if (lottieAnimationView.isAnimating()) {
                lottieAnimationView.cancelAnimation();
            }
            finish();
        }
    }

    @Override
    public void onAnimationStart(Animator animation) {
        // The back image stays unclickable until onAnimationEnd re-enables it; the system back key
        // still goes through onBackPressed.
        tilteBar.setmBackImageClickable(false);
        llCpuCoolerTop.setVisibility(View.GONE);
        llResultFiles.setVisibility(View.GONE);
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // The null check skips the reveal if unbind has already cleared the bound views.
        if (llCpuCoolerTop != null) {
            tilteBar.setmBackImageClickable(true);
            llCpuCoolerTop.setVisibility(View.VISIBLE);
            lottieAnimationView.setVisibility(View.GONE);
            llCpuCoolerTop.startAnimation(AnimationUtils.loadAnimation(this, R.anim.a5));
            llResultFiles.setVisibility(View.VISIBLE);
            llResultFiles.startAnimation(AnimationUtils.loadAnimation(this, R.anim.a7));
            llSmartClean.setVisibility(View.VISIBLE);
            if(interstitialAd != null){
                interstitialAd.show();
            }
            loadAds();
        }
    }

    @Override
    public void onAnimationCancel(Animator animation) {

    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == R.id.hq) {
            View nativeContent = AdManager.getInstance().getAdRepository().getAdView(AdPlacement.HOME_CPU_COMPLETED);
            if(nativeContent != null){
                // The native ad view is added only when the repository returns one for this
                // placement.
                advertContainer.addView(nativeContent);
            }
        }else if(msg.what == R.id.hx){
            interstitialAd = (InterstitialAdWrapper) AdManager.getInstance().getAdRepository().getAd(AdPlacement.HOME_CPU_INTERSTITIAL);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (lottieAnimationView.isAnimating()) {
            lottieAnimationView.cancelAnimation();
        }
        finish();
        showBackAd();
    }

    @OnClick({R.id.ou, R.id.nr, R.id.od, R.id.oo})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.ou:
                openVideoManager();
                break;
            case R.id.nr:
                openAudioManager();
                break;
            case R.id.od:
                openPictureManager();
                break;
            case R.id.oo:
                // The fade-out runs first, and the panel goes GONE only in onAnimationEnd, so the
                // fade stays visible instead of the panel vanishing at once.
                Animation animation = AnimationUtils.loadAnimation(this,R.anim.a6);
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

    private void openVideoManager() {
        startActivityWithAd(new Intent(this, TouchVideoManagerActivity.class));
    }

    private void openAudioManager() {
        startActivityWithAd(new Intent(this, AudioManagerActivity.class));
    }

    private void openPictureManager() {
        startActivityWithAd(new Intent(this, PictureManagerActivity.class));
    }

    @Override
    public Activity getActivity() {
        return this;
    }
}
