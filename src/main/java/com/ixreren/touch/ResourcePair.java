/*
 * Wraps the two Glide resources a decode can produce and exposes them as one Resource. get returns
 * the pair itself. getSize takes the bitmap's size when a bitmap is held and the GIF's otherwise.
 * recycle passes on to whichever half is non-null. ResourcePairDecoder sets exactly one of the
 * two.
 */
package com.ixreren.touch;

import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.gif.GifDrawable;

/**
 * A decoded image: a bitmap, or else a GIF drawable. It is its own resource, and recycling it
 * recycles the one it holds.
 */
public class ResourcePair implements Resource<ResourcePair> {
    private final Resource<Bitmap> bitmapResource;
    private final Resource<GifDrawable> drawableResource;

    public ResourcePair(Resource<Bitmap> bitmapResource, Resource<GifDrawable> drawableResource) {
        this.bitmapResource = bitmapResource;
        this.drawableResource = drawableResource;
    }

    public Resource<Bitmap> getBitmapResource() {
        return bitmapResource;
    }

    public Resource<GifDrawable> getDrawableResource() {
        return drawableResource;
    }

    @Override
    public ResourcePair get() {
        // Returning this makes the wrapper and its value the same object.
        return this;
    }

    @Override
    public int getSize() {
        return bitmapResource != null ? bitmapResource.getSize() : drawableResource.getSize();
    }

    @Override
    public void recycle() {
        if (bitmapResource != null) {
            bitmapResource.recycle();
        }
        if (drawableResource != null) {
            drawableResource.recycle();
        }
    }
}
