package com.ixreren.touch;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.Transformation;

/**
 * A GIF as a drawable: its encoded data and its first frame, which it draws over its bounds. It
 * shows that one frame and does not animate.
 */
public class GifDrawable extends Drawable {
    private final byte[] data;
    private final Bitmap firstFrame;
    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);

    public GifDrawable(byte[] data, Bitmap firstFrame) {
        this.data = data;
        this.firstFrame = firstFrame;
    }

    /**
     * The same GIF data showing the given frame, which frameTransformation has already made.
     */
    public GifDrawable(GifDrawable other, Bitmap firstFrame, Transformation<Bitmap> frameTransformation) {
        this(other.data, firstFrame);
    }

    public Bitmap getFirstFrame() {
        return firstFrame;
    }

    public byte[] getData() {
        return data;
    }

    /**
     * Nothing runs: the drawable shows one frame.
     */
    public void stop() {
    }

    public void recycle() {
        firstFrame.recycle();
    }

    @Override
    public void draw(Canvas canvas) {
        if (!firstFrame.isRecycled()) {
            canvas.drawBitmap(firstFrame, null, getBounds(), paint);
        }
    }

    @Override
    public int getIntrinsicWidth() {
        return firstFrame.getWidth();
    }

    @Override
    public int getIntrinsicHeight() {
        return firstFrame.getHeight();
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public ConstantState getConstantState() {
        return new ConstantState() {
            @Override
            public Drawable newDrawable() {
                return new GifDrawable(data, firstFrame);
            }

            @Override
            public int getChangingConfigurations() {
                return 0;
            }
        };
    }
}
