/*
 * Shows a shaking icon, requests an ad, and then moves to a final state that closes on a tap.
 * initViews records stats, finds both image views, schedules message R.id.i8 through AdManager for
 * 8000 ms later, starts the endless shake and asks for the TRIGGER ad. handleMessage maps i7 to
 * closing at once and maps i6 and i8 to the final state. Both paths cancel the shake first. The
 * animator is created in initViews, and the handlers and onDestroy all cancel it, so it must exist
 * before any of them run.
 */
package com.ixreren.touch;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;

import com.chris.touch.cleaner.R;

public class TriggerActivity extends BaseMvpActivity {
    private ImageView overlayView;
    private ImageView iconView;
    private AnimatorSet rotationAnimator;



    @Override
    protected BasePresenter createPresenter() {
        return new TriggerPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ap;
    }

    @Override
    protected void initViews() {
        AppStats.track(this);
        overlayView = findViewById(R.id.h1);
        iconView = findViewById(R.id.h0);
        // 8*1000 gives a delay of eight seconds in milliseconds.
        AdManager.scheduleMessage(R.id.i8, 8*1000);
        startRotation();
        AdManager.getInstance().show(AdPlacement.TRIGGER);
    }


    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        if (msg.what == R.id.i7){
            finishTrigger();
        }else if (msg.what == R.id.i6){
            showFinalState();
        }else if (msg.what == R.id.i8){
            showFinalState();
        }
    }

    private void finishTrigger() {
        iconView.clearAnimation();
        rotationAnimator.cancel();
        finish();
    }

    private void showFinalState() {
        iconView.clearAnimation();
        rotationAnimator.cancel();

        // Swaps the icon image and reveals the overlay. After this, a tap on either view closes
        // the screen.
        iconView.setBackgroundResource(R.drawable.g6);
        overlayView.setVisibility(View.VISIBLE);
        iconView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        overlayView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void startRotation(){
        iconView.setVisibility(View.VISIBLE);
        rotationAnimator = new AnimatorSet();
        // The keyframes swing to 10, 6 and 3 degrees on each side and then settle at 0, a shake
        // that dies down over each cycle.
        rotationAnimator.playTogether(
                ObjectAnimator.ofFloat(iconView, "rotation", new float[]{0.0f, 10.0f, -10.0f, 6.0f, -6.0f, 3.0f, -3.0f, 0.0f})
        );
        // The repeat settings are put on each child animator, since the set is not given one of
        // its own; INFINITE repeats forever.
        for (Animator animator : rotationAnimator.getChildAnimations()) {
            if (animator instanceof ValueAnimator) {
                ((ValueAnimator) animator).setRepeatCount(ValueAnimator.INFINITE);
                ((ValueAnimator) animator).setRepeatMode(ValueAnimator.RESTART);
            }
        }
        // The duration set on the set applies to each child, so every repeat is one 1200 ms shake.
        rotationAnimator.setDuration(1200L);
        rotationAnimator.start();
    }

    @Override
    protected void onDestroy() {
        // the endless shake would otherwise hold the view after the screen is gone
        rotationAnimator.cancel();
        super.onDestroy();
    }
}
