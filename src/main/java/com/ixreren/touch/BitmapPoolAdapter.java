package com.ixreren.touch;

import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

/**
 * Adapter for using a {@link BitmapPool} as a {@link BitmapCache.Adapter}.
 */
class BitmapPoolAdapter implements BitmapCache.Adapter {
    private final BitmapPool pool;

    /**
     * Constructor for the specified {@link BitmapPool}.
     *
     * @param pool the underlying {@link BitmapPool}
     */
    public BitmapPoolAdapter(BitmapPool pool) {
        this.pool = pool;
    }

    @Override
    public Bitmap get(int width, int height, Bitmap.Config config) {
        return pool.get(width, height, config);
    }

    @Override
    public void put(Bitmap bitmap) {
        // When the pool refuses the bitmap it is recycled at once, so callers must never touch a
        // bitmap after passing it to put.
        if (!pool.put(bitmap)) {
            bitmap.recycle();
        }
    }
}
