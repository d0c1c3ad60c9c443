/*
 * Glide decoder that turns a GifFrameSource into a pooled Bitmap resource by taking the source's
 * next frame.
 */
package com.ixreren.touch;

import android.graphics.Bitmap;

import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;

class GifFrameDecoder implements ResourceDecoder<GifFrameSource, Bitmap> {
    private final BitmapPool bitmapPool;

    public GifFrameDecoder(BitmapPool bitmapPool) {
        this.bitmapPool = bitmapPool;
    }

    @Override
    public Resource<Bitmap> decode(GifFrameSource frameSource, int width, int height) {
        // Width and height are ignored, and each call advances the source by one frame. The bitmap
        // is wrapped with the pool so it can go back to the pool on recycle.
        return BitmapResource.obtain(frameSource.getNextFrame(), this.bitmapPool);
    }

    @Override
    public String getId() {
        // Constant identifier Glide uses to key results produced by this decoder.
        return "GifFrameResourceDecoder.com.bumptech.glide.load.resource.gif";
    }
}
