/*
 * Shows an automatic clean screen: a Lottie animation plays over a loading panel, a randomly
 * generated size is written into the result panel, and an ad view for the AUTO_CLEAN placement is
 * placed in the ad container. When the animation ends, onAnimationEnd swaps the loading panel for
 * the result panel. Closing through ivClose finishes the activity and sends an R.id.hk event
 * through the application. finish() also posts an R.id.hr message to the application, and
 * onDestroy hands the ad placement back to the ad manager.
 */
package com.ixreren.touch;

import android.animation.Animator;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.chris.touch.cleaner.R;
import com.google.android.gms.ads.AdView;

import java.util.Random;

public class TouchAutoCleanActivity extends BaseMessageActivity implements Animator.AnimatorListener, View.OnClickListener {
    private ViewGroup adContainer;
    protected TouchApplication app;
    private ViewGroup adWrapper;
    private ImageView ivClose;
    private LinearLayout llResult;
    private LinearLayout llLoading;
    private LottieAnimationView lottieView;
    private TextView tvStatus;
    private TextView tvSize;
    /**
     * Only set when the application has an ad module; onDestroy clears it again after detaching it
     * from adContainer.
     */
    private View adView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast assumes ActionContext holds the TouchApplication instance; app is needed later
        // by loadAd, finish and onDestroy.
        app = (TouchApplication) ActionContext.get();
        setContentView(R.layout.a7);
        overridePendingTransition(R.anim.y, 0);
        initViews();
    }

    private void initViews() {
        findViews();
        setListeners();
        showRandomSize();
        loadAd();
    }

    private void findViews() {
        adContainer = findViewById(R.id.a4);
        adWrapper = findViewById(R.id.a5);
        ivClose = findViewById(R.id.bx);
        llResult = findViewById(R.id.g9);
        llLoading = findViewById(R.id.g8);
        lottieView = findViewById(R.id.b9);
        tvStatus = findViewById(R.id.b7);
        tvSize = findViewById(R.id.b8);
        lottieView.setAnimation("at/data.json");
        lottieView.setImageAssetsFolder("at/images/");
        // The listener must be registered before playAnimation so that the end callback, which
        // reveals the result panel, is not missed.
        lottieView.addAnimatorListener(this);
        lottieView.playAnimation();
    }

    private void showRandomSize() {
        tvStatus.setText(getString(R.string.al));
        Random random = new Random();
        // nextInt(300) gives 0 to 299 and nextInt(100) gives 0 to 99, so 42 and 7 produce "42.7MB
        // ".
        int integerPart = random.nextInt(300);
        int decimalPart = random.nextInt(100);
        if (integerPart > 0) {
            tvSize.setVisibility(View.VISIBLE);
            tvSize.setText(integerPart + "." + decimalPart + "MB ");
            tvStatus.setText(getResources().getString(R.string.al));
        } else {
            tvSize.setVisibility(View.GONE);
            tvStatus.setText(getResources().getString(R.string.am));
        }
    }

    private void loadAd() {
        if (app.getAdModule() != null) {
            adView = app.getAdModule().getAdManager().getAdView(AdPlacement.AUTO_CLEAN);
        }
        // A Google Mobile Ads AdView gets 9dp of vertical padding, converted to pixels for this
        // screen's density; other ad view types keep the wrapper's own padding.
        if (adView instanceof AdView) {
            adWrapper.setPadding(0, DisplayUtils.dpToPx(this, 9.0F), 0, DisplayUtils.dpToPx(this, 9.0F));
        }
        if (adView != null) {
            // Any views already in the container are removed so that it holds only this ad.
            adContainer.removeAllViews();
            adContainer.addView(adView);
        }
    }

    private void setListeners() {
        ivClose.setOnClickListener(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        adContainer.removeAllViews();
        adView = null;
        if (app.getAdModule() != null) {
            // Returns the AUTO_CLEAN placement to the ad manager after the view has been detached
            // here.
            app.getAdModule().getAdManager().releaseAd(AdPlacement.AUTO_CLEAN);
        }
    }

    @Override
    public void finish() {
        super.finish();
        // The exit transition is set right after super.finish() so that it replaces the default
        // close animation.
        overridePendingTransition(0, R.anim.z);
        Message message = Message.obtain();
        message.what = R.id.hr;
        app.sendMessage(message);
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        llLoading.setVisibility(View.GONE);
        llResult.setVisibility(View.VISIBLE);
        llResult.setAnimation(AnimationUtils.loadAnimation(this, R.anim.a5));
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }

    @Override
    public void onAnimationStart(Animator animation) {
    }

    @Override
    public void onClick(View view) {
        // The isFinishing check keeps a second tap from finishing again and sending the event a
        // second time.
        if (view.getId() == R.id.bx && !isFinishing()) {
            finish();
            app.sendEvent(R.id.hk);
        }
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == R.id.hk) {
            // An R.id.hk message also closes this screen, and arg1 is then set to R.id.ij on the
            // received message.
            finish();
            msg.arg1 = R.id.ij;
        }
    }
}
