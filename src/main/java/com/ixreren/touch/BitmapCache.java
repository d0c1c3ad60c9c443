/*
 * GIF frames get their bitmaps from an Adapter. Its default obtain and release pass the decoder's
 * requests on to get and put, so an implementation only supplies those two. The outer class cannot
 * be instantiated.
 */
package com.ixreren.touch;

import android.graphics.Bitmap;

import com.bumptech.glide.gifdecoder.GifDecoder;

/**
 * Where GIF frames get their bitmaps.
 */
final class BitmapCache {

    private BitmapCache() {
    }

    /**
     * Hands out bitmaps for frames and takes them back; the GIF decoder obtains and releases
     * through it.
     */
    interface Adapter extends GifDecoder.BitmapProvider {

        Bitmap get(int width, int height, Bitmap.Config config);

        void put(Bitmap bitmap);

        @Override
        default Bitmap obtain(int width, int height, Bitmap.Config config) {
            return get(width, height, config);
        }

        @Override
        default void release(Bitmap bitmap) {
            put(bitmap);
        }
    }
}
