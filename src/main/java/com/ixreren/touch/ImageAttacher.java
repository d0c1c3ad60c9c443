/*
 * Attaching takes over the ImageView: it switches the view to a matrix scale type and registers
 * for touches and layout changes. The drawn matrix is baseMatrix followed by suppMatrix. update
 * rebuilds the fit and drops any zoom. zoomTo changes only suppMatrix, after which applyMatrix
 * clamps the picture to the view. ZoomGestureListener is given this attacher, whose public getters
 * expose the scale limits, the current scale and the tap listeners.
 */
package com.ixreren.touch;

import android.animation.ValueAnimator;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

/**
 * Zoom for an ImageView: the picture fits the view at the smallest scale, ZoomGestureListener steps
 * the scale on double taps around the tapped point, and a single tap goes to the tap listeners.
 */
public class ImageAttacher implements View.OnTouchListener, View.OnLayoutChangeListener {

    public interface OnViewTapListener {
        void onViewTap(View view, float x, float y);
    }

    public interface OnPhotoTapListener {
        void onPhotoTap(View view, float x, float y);
    }

    /**
     * Zoom levels relative to the fitted picture; 1 is the fit itself.
     */
    private static final float MIN_SCALE = 1f;
    private static final float MID_SCALE = 1.75f;
    private static final float MAX_SCALE = 3f;

    private final ImageView imageView;
    private final GestureDetector gestureDetector;
    // baseMatrix fits the picture in the view; suppMatrix holds the zoom on top of it.
    private final Matrix baseMatrix = new Matrix();
    private final Matrix suppMatrix = new Matrix();
    /**
     * Rebuilt from the other two on each getDrawMatrix call; the same object is returned every
     * time, so a caller must not keep it.
     */
    private final Matrix drawMatrix = new Matrix();
    private final float[] values = new float[9];
    private boolean zoomable = true;
    private OnViewTapListener onViewTapListener;
    private OnPhotoTapListener onPhotoTapListener;

    public ImageAttacher(ImageView imageView) {
        this.imageView = imageView;
        imageView.setScaleType(ImageView.ScaleType.MATRIX);
        imageView.setOnTouchListener(this);
        imageView.addOnLayoutChangeListener(this);
        gestureDetector = new GestureDetector(imageView.getContext(), new GestureDetector.SimpleOnGestureListener());
        gestureDetector.setOnDoubleTapListener(new ZoomGestureListener(this));
    }

    public ImageView getImageView() {
        return imageView;
    }

    public void setZoomable(boolean zoomable) {
        this.zoomable = zoomable;
    }

    public OnViewTapListener getOnViewTapListener() {
        return onViewTapListener;
    }

    public void setOnViewTapListener(OnViewTapListener onViewTapListener) {
        this.onViewTapListener = onViewTapListener;
    }

    public OnPhotoTapListener getOnPhotoTapListener() {
        return onPhotoTapListener;
    }

    public void setOnPhotoTapListener(OnPhotoTapListener onPhotoTapListener) {
        this.onPhotoTapListener = onPhotoTapListener;
    }

    public float getMinScale() {
        return MIN_SCALE;
    }

    public float getMidScale() {
        return MID_SCALE;
    }

    public float getMaxScale() {
        return MAX_SCALE;
    }

    public float getScale() {
        suppMatrix.getValues(values);
        // Reads only the x scale of suppMatrix, so the result is the zoom over the fit, which is 1
        // right after update.
        return values[Matrix.MSCALE_X];
    }

    /**
     * Where the picture is drawn in the view, or null without a picture.
     */
    public RectF getDisplayRect() {
        Drawable drawable = imageView.getDrawable();
        if (drawable == null) {
            return null;
        }
        RectF rect = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        // Maps the picture's own bounds through the fit and the zoom to view coordinates; a
        // 200x100 picture fitted into a 400x400 view gives the rect 0,100 to 400,300.
        getDrawMatrix().mapRect(rect);
        return rect;
    }

    public void setScale(final float scale, final float focalX, final float focalY, boolean animate) {
        if (!animate) {
            zoomTo(scale, focalX, focalY);
            return;
        }
        // Animates from the current zoom over 200 ms; every frame calls zoomTo with the same
        // focus, and zoomTo scales relative to the previous frame's state.
        ValueAnimator animator = ValueAnimator.ofFloat(getScale(), scale);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                zoomTo((Float) animation.getAnimatedValue(), focalX, focalY);
            }
        });
        animator.setDuration(200).start();
    }

    /**
     * Fits the current picture to the view again at the smallest scale.
     */
    public void update() {
        Drawable drawable = imageView.getDrawable();
        baseMatrix.reset();
        // Without a drawable, or with a non-positive intrinsic size such as a colour drawable's
        // -1, baseMatrix stays the identity.
        if (drawable != null && drawable.getIntrinsicWidth() > 0 && drawable.getIntrinsicHeight() > 0) {
            baseMatrix.setRectToRect(new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight()),
                    new RectF(0, 0, imageView.getWidth(), imageView.getHeight()), Matrix.ScaleToFit.CENTER);
        }
        // Clearing the zoom here means any size change puts the picture back at MIN_SCALE.
        suppMatrix.reset();
        applyMatrix();
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (!zoomable) {
            // Returning false leaves touches to the view itself while zoom is off; otherwise every
            // event is consumed.
            return false;
        }
        gestureDetector.onTouchEvent(event);
        return true;
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom,
                               int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Only a change of width or height refits; a view that only moves keeps its zoom.
        if (right - left != oldRight - oldLeft || bottom - top != oldBottom - oldTop) {
            update();
        }
    }

    /**
     * Sets the scale so that the point under the focus stays where it is.
     */
    private void zoomTo(float scale, float focalX, float focalY) {
        suppMatrix.getValues(values);
        // ratio is the step from the current zoom, and dx and dy keep the focal point fixed. At
        // zoom 1 with no shift, zooming to 2 around x 100 gives dx = 100 - 100 × 2 = -100, and 100
        // × 2 - 100 is 100 again.
        float ratio = scale / values[Matrix.MSCALE_X];
        float dx = focalX - (focalX - values[Matrix.MTRANS_X]) * ratio;
        float dy = focalY - (focalY - values[Matrix.MTRANS_Y]) * ratio;
        suppMatrix.setScale(scale, scale);
        suppMatrix.postTranslate(dx, dy);
        applyMatrix();
    }

    /**
     * Moves the picture so that it fills the view where it is larger, and centres it where it is
     * smaller, then draws it.
     */
    private void applyMatrix() {
        RectF rect = getDisplayRect();
        // The correction goes into suppMatrix itself, so it stays in place for the next zoom step.
        if (rect != null) {
            suppMatrix.postTranslate(offset(rect.left, rect.right, imageView.getWidth()),
                    offset(rect.top, rect.bottom, imageView.getHeight()));
        }
        imageView.setImageMatrix(getDrawMatrix());
    }

    private static float offset(float start, float end, int size) {
        // A picture no larger than the view is centred: 0 to 600 in a 1000-wide view moves by 200.
        // A larger picture is pushed to close a gap: -100 to 900 moves by 100 to fill 0 to 1000.
        if (end - start <= size) {
            return (size - (end - start)) / 2 - start;
        }
        if (start > 0) {
            return -start;
        }
        return end < size ? size - end : 0;
    }

    private Matrix getDrawMatrix() {
        drawMatrix.set(baseMatrix);
        drawMatrix.postConcat(suppMatrix);
        return drawMatrix;
    }
}
