/*
 * Wraps a GifDrawable as a Glide resource. Its reported size counts the raw GIF bytes plus the
 * first frame bitmap, and its recycle stops the animation before releasing the drawable.
 */
package com.ixreren.touch;

import com.bumptech.glide.load.resource.drawable.DrawableResource;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.util.Util;

public class GifDrawableResource extends DrawableResource<GifDrawable> {
    public GifDrawableResource(GifDrawable drawable) {
        super(drawable);
    }

    @Override
    public int getSize() {
        return super.drawable.getData().length + Util.getBitmapByteSize(super.drawable.getFirstFrame());
    }

    @Override
    public void recycle() {
        super.drawable.stop();
        super.drawable.recycle();
    }
}
