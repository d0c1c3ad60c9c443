/*
 * Shows the outcome of a boost. initView plays a Lottie animation from the mm assets, asks the
 * presenter for data and starts loading two ad placements. While the animation plays, back is
 * disabled and the result panels are hidden. When it ends, the panels animate in, the smart-clean
 * card appears, any interstitial received so far is shown and showResultViews runs. handleMessage
 * picks up the ad messages, setReleasedSize and setReleasedText fill the released amount, and the
 * buttons open the media managers, dismiss the smart-clean card or go to the battery saver.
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

public class TouchMMBoosterResultActivity extends BaseMvpActivity<BoosterResultPresenter> implements Animator.AnimatorListener, View.OnClickListener
        , ResultView {
    @BindView(R.id.gx)
    LottieAnimationView lottieAnimationView;
    @BindView(R.id.n7)
    TitleBarView tilteBar;
    @BindView(R.id.oj)
    TextView tvReleased;
    @BindView(R.id.gj)
    LinearLayout llMemoryBoosterTop;
    @BindView(R.id.gp)
    LinearLayout llResultFiles;
    @BindView(R.id.go)
    LinearLayout llReleased;
    @BindView(R.id.fb)
    ImageView ivBoosterTop;
    @BindView(R.id.scrollView)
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
     * Set only by handleMessage for an R.id.hx message; while it is still null, onAnimationEnd
     * shows no interstitial.
     */
    private InterstitialAd interstitialAd;

    @Override
    protected BasePresenter createPresenter() {
        return newPresenter();
    }

    protected BoosterResultPresenter newPresenter() {
        return new BoosterResultPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ah;
    }

    @Override
    protected void initView() {
        tilteBar.setmTitleDrawer(getResources().getString(R.string.dj), R.drawable.g1);
        tilteBar.setmBackImageOnClickListener(this);
        tilteBar.init();

        lottieAnimationView.setAnimation("mm/data.json");
        lottieAnimationView.setImageAssetsFolder("mm/images/");
        lottieAnimationView.addAnimatorListener(this);
        // The listener is registered before playAnimation, so onAnimationStart runs and hides the
        // panels from the first frame.
        lottieAnimationView.playAnimation();

        presenter.loadData();
        // Both placements are requested here; their results are read later in handleMessage.
        AdManager.getInstance().getAdProvider().load(AdPlacement.HOME_BOOST_INTERSTITIAL);
        AdManager.getInstance().getAdProvider().load(AdPlacement.HOME_BOOST_COMPLETED);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // These are read on every resume, not once. So coming back from a manager screen opened
        // here shows the cached values as they are at that moment.
        tvVideoSize.setText(CleanerCache.getInstance().getString("videoSize"));
        tvPictureSize.setText(CleanerCache.getInstance().getString("imageFolders"));
        tvAudioSize.setText(CleanerCache.getInstance().getString("audioSize"));
    }

    @Override
    public void onAnimationStart(Animator animation) {
        // The back image stays untappable until onAnimationEnd turns it back on.
        tilteBar.setmBackImageClickable(false);
        llMemoryBoosterTop.setVisibility(View.GONE);
        llResultFiles.setVisibility(View.GONE);
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // unbind sets this field to null, so an animation that ends after the views are unbound
        // returns here without touching any of them.
        if (llMemoryBoosterTop == null) {
            return;
        }
        tilteBar.setmBackImageClickable(true);
        lottieAnimationView.setVisibility(View.GONE);
        llMemoryBoosterTop.setVisibility(View.VISIBLE);
        llMemoryBoosterTop.startAnimation(AnimationUtils.loadAnimation(this, R.anim.a5));
        llResultFiles.setVisibility(View.VISIBLE);
        llResultFiles.startAnimation(AnimationUtils.loadAnimation(this, R.anim.a7));
        llSmartClean.setVisibility(View.VISIBLE);
        // Shown only if an R.id.hx message arrived before the animation ended; otherwise no
        // interstitial appears.
        if (interstitialAd != null) {
            interstitialAd.show();
        }
        showResultViews();
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }

    @Override
    public void handleMessage(Message message) {
        // An R.id.hq message adds the completed-placement view to advertContainer when the
        // provider has one. R.id.hx caches the interstitial, and any other message is ignored.
        if (message.what == R.id.hq) {
            View ad = AdManager.getInstance().getAdProvider().getView(AdPlacement.HOME_BOOST_COMPLETED);
            if (ad != null) {
                advertContainer.addView(ad);
            }
        } else if (message.what == R.id.hx) {
            interstitialAd = (InterstitialAd) AdManager.getInstance().getAdProvider().getAd(AdPlacement.HOME_BOOST_INTERSTITIAL);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // A Lottie animation that is still running is cancelled. Then this screen closes and
        // finishAllActivities is called as well.
        if (lottieAnimationView.isAnimating()) {
            lottieAnimationView.cancelAnimation();
        }
        finish();
        finishAllActivities();

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ba:
                finish();
                break;
        }
    }


    @Override
    public void setReleasedSize(double releasedSize) {
        // A size this close to zero counts as nothing released
        if(releasedSize < 0.000001 && releasedSize > -0.000001) {
            // Example: 0.0000005 hides the row, while 12.5 shows it as "12.5MB".
            llReleased.setVisibility(View.GONE);
        } else {
            llReleased.setVisibility(View.VISIBLE);
            tvReleased.setText(releasedSize + "MB");
        }
    }

    @Override
    public void setReleasedText(String text) {
        // Unlike setReleasedSize, this always shows the row and uses text exactly as given.
        llReleased.setVisibility(View.VISIBLE);
        tvReleased.setText(text);
    }

    @OnClick({R.id.ou, R.id.nr, R.id.od, R.id.oo, R.id.nt})
    public void onViewClicked(View view) {
        switch (view.getId()) {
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
                // The card is set GONE only in onAnimationEnd, so it stays visible while the fade
                // animation plays.
                Animation anim = AnimationUtils.loadAnimation(this, R.anim.a6);
                anim.setAnimationListener(new Animation.AnimationListener() {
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
                llSmartClean.startAnimation(anim);
                break;
            case R.id.nt:
                openBatterySaver();
                break;
        }
    }

    private void openBatterySaver() {
        // When the cached "batterySaverIntercal" flag is false or missing, the presenter's source
        // is set to 4 and the saver opens with the cached "SPisAppInfoList" flag. Otherwise the
        // saver's result screen opens directly. Both branches close this screen.
        if (!CleanerCache.getInstance().getBoolean("batterySaverIntercal", false)) {
            presenter.setSource(4);
            Intent intent = new Intent(this, TouchBBSaverActivity.class);
            intent.putExtra("isAppInfoList", CleanerCache.getInstance().getBoolean("SPisAppInfoList", false));
            launchActivity(intent);
            finish();
        } else {
            launchActivity(new Intent(this, TouchBBSaverResultActivity.class));
            finish();
        }
    }

    private void openVideoManager() {
        // The three manager openers don't finish this screen, so going back returns here and
        // onResume refreshes the sizes.
        launchActivity(new Intent(this, TouchVideoManagerActivity.class));
    }

    private void openAudioManager() {
        launchActivity(new Intent(this, AudioManagerActivity.class));
    }

    private void openPictureManager() {
        launchActivity(new Intent(this, PictureManagerActivity.class));
    }

    @Override
    public Activity getActivity() {
        return this;
    }
}
