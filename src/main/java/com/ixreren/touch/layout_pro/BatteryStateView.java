package com.ixreren.touch.layout_pro;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.ixreren.touch.BatteryScanResult;
import com.ixreren.touch.BatteryStateCallback;

/**
 * A battery drawn as an outline whose fill rises from empty to the scanned level, red at 20 or
 * below and green above.
 */
public class BatteryStateView extends View {
    private static final long SCAN_DURATION = 1000L;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ValueAnimator scanAnimator;
    private int shownLevel;

    public BatteryStateView(Context context) {
        super(context);
    }

    public BatteryStateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Fills up to level over a second, then tells the callback. A scan stopped before its end
     * tells nothing.
     */
    public void startScan(final int level, final boolean charging, final BatteryStateCallback callback) {
        stopScan();
        scanAnimator = ValueAnimator.ofInt(0, level);
        scanAnimator.setDuration(SCAN_DURATION);
        scanAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                shownLevel = (Integer) animation.getAnimatedValue();
                invalidate();
            }
        });
        scanAnimator.addListener(new AnimatorListenerAdapter() {
            private boolean cancelled;

            @Override
            public void onAnimationCancel(Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (!cancelled && callback != null) {
                    callback.onBatteryState(new BatteryScanResult(level, charging));
                }
            }
        });
        scanAnimator.start();
    }

    public void stopScan() {
        if (scanAnimator != null) {
            scanAnimator.cancel();
            scanAnimator = null;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float stroke = Math.max(2f, getWidth() / 20f);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(stroke);
        paint.setColor(Color.DKGRAY);
        canvas.drawRect(stroke, stroke, getWidth() - stroke, getHeight() - stroke, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(shownLevel <= 20 ? Color.rgb(229, 57, 53) : Color.rgb(67, 160, 71));
        float inner = getHeight() - 4 * stroke;
        float top = 2 * stroke + inner * (100 - shownLevel) / 100f;
        canvas.drawRect(2 * stroke, top, getWidth() - 2 * stroke, getHeight() - 2 * stroke, paint);
    }
}
