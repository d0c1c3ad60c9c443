/*
 * Drawable that stretches one bitmap over its whole bounds, keeping bitmap, paint and target
 * density in a BitmapState that drawables made from getConstantState share. The constructor fixes
 * the intrinsic size by scaling the bitmap to the target density; alpha and color filter go to the
 * state's paint; mutate swaps in a private copy so later changes stop reaching the others. The
 * animation and density hooks do nothing.
 */
package com.ixreren.touch;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.view.Gravity;

public class BitmapDrawableCompat extends BaseDrawable {

    static class BitmapState extends ConstantState {

        /**
         * This paint is shared by all states until ensurePaint gives one its own copy, so an alpha
         * or filter change never reaches other states.
         */
        private static final Paint defaultPaint = new Paint(Paint.FILTER_BITMAP_FLAG | Paint.DITHER_FLAG);

        final Bitmap bitmap;

        /**
         * Density the intrinsic size is scaled to; it stays 0 when no Resources were ever given,
         * and Bitmap leaves sizes unscaled for 0.
         */
        int targetDensity;
        Paint paint;

        public BitmapState(Bitmap bitmapIn) {
            this.paint = defaultPaint;
            this.bitmap = bitmapIn;
        }

        /**
         * The bitmap and density are copied, and the paint too when it is not the shared default,
         * so alpha and color filter are kept.
         */
        BitmapState(BitmapState bitmapState) {
            this(bitmapState.bitmap);
            this.targetDensity = bitmapState.targetDensity;
            if (bitmapState.paint != defaultPaint) {
                this.paint = new Paint(bitmapState.paint);
            }
        }

        void applyColorFilter(ColorFilter colorFilter) {
            ensurePaint();
            this.paint.setColorFilter(colorFilter);
        }

        void applyAlpha(int alpha) {
            ensurePaint();
            this.paint.setAlpha(alpha);
        }

        /**
         * Only the shared default is replaced, so the first change gets a fresh paint with full
         * alpha and no filter, and later changes reuse it.
         */
        void ensurePaint() {
            if (defaultPaint == this.paint) {
                this.paint = new Paint(Paint.FILTER_BITMAP_FLAG | Paint.DITHER_FLAG);
            }
        }

        @Override
        public Drawable newDrawable() {
            return new BitmapDrawableCompat(null, this);
        }

        @Override
        public Drawable newDrawable(Resources resources) {
            return new BitmapDrawableCompat(resources, this);
        }

        @Override
        public int getChangingConfigurations() {
            return 0;
        }

    }

    private BitmapState bitmapState;
    private final Rect destRect = new Rect();
    private boolean boundsChanged;
    private int intrinsicHeight;
    private int intrinsicWidth;
    private boolean mutated;

    public BitmapDrawableCompat(Resources resources, Bitmap bitmap) {
        this(resources, new BitmapState(bitmap));
    }

    @Override
    public int getIntrinsicWidth() {
        return this.intrinsicWidth;
    }

    @Override
    public int getIntrinsicHeight() {
        return this.intrinsicHeight;
    }

    BitmapDrawableCompat(Resources resources, BitmapState bitmapState) {
        this.bitmapState = bitmapState;
        if (bitmapState == null) {
            throw new NullPointerException("BitmapState must not be null");
        }
        int densityDpi;
        // Resources overwrite the shared state's density, and a density of 0 falls back to
        // DENSITY_DEFAULT (160). A 100 px bitmap at 160 dpi thus gets an intrinsic width of
        // (100*320+80)/160 = 200 on a 320 dpi screen.
        if (resources != null) {
            densityDpi = resources.getDisplayMetrics().densityDpi;
            if (densityDpi == 0) {
                densityDpi = DisplayMetrics.DENSITY_DEFAULT;
            }
            bitmapState.targetDensity = densityDpi;
        } else {
            densityDpi = bitmapState.targetDensity;
        }
        this.intrinsicWidth = bitmapState.bitmap.getScaledWidth(densityDpi);
        this.intrinsicHeight = bitmapState.bitmap.getScaledHeight(densityDpi);
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        // Only flags the change; draw recomputes destRect lazily the next time it runs.
        this.boundsChanged = true;
    }

    @Override
    public ConstantState getConstantState() {
        return this.bitmapState;
    }

    @Override
    public void draw(Canvas canvas) {
        // Until the bounds first change from the initial empty rectangle, destRect stays empty and
        // nothing is drawn.
        if (this.boundsChanged) {
            // destRect becomes the full bounds whatever the intrinsic size.
            Gravity.apply(Gravity.FILL, this.intrinsicWidth, this.intrinsicHeight, getBounds(), this.destRect);
            this.boundsChanged = false;
        }
        // A null source rectangle scales the whole bitmap into destRect.
        canvas.drawBitmap(this.bitmapState.bitmap, null, this.destRect, this.bitmapState.paint);
    }

    @Override
    public void setAlpha(int alpha) {
        // Equal alpha returns early, so setAlpha(255) on the shared default paint neither copies
        // it nor redraws.
        if (this.bitmapState.paint.getAlpha() != alpha) {
            this.bitmapState.applyAlpha(alpha);
            invalidateSelf();
        }
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        // Unlike setAlpha, this always gives the state its own paint and redraws, even for the
        // same filter.
        this.bitmapState.applyColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        Bitmap bitmap = this.bitmapState.bitmap;
        // Translucent when the bitmap has an alpha channel or the paint alpha is below 255, as
        // with an opaque bitmap at alpha 128.
        return (bitmap == null || bitmap.hasAlpha() || this.bitmapState.paint.getAlpha() < 255) ? PixelFormat.TRANSLUCENT : PixelFormat.OPAQUE;
    }

    @Override
    public Drawable mutate() {
        // The flag limits copying to one call; the copy keeps the bitmap, the density and any
        // non-default paint.
        if (!this.mutated && super.mutate() == this) {
            this.bitmapState = new BitmapState(this.bitmapState);
            this.mutated = true;
        }
        return this;
    }

    public Bitmap getBitmap() {
        return this.bitmapState.bitmap;
    }

    @Override
    public boolean isRunning() {
        return false;
    }

    @Override
    public void start() {

    }

    @Override
    public void stop() {

    }

    @Override
    public void setTargetDensity(int targetDensity) {

    }

    @Override
    public boolean isAnimated() {
        return false;
    }
}
