/*
 * Glide Transformation for GIFs that applies a wrapped Bitmap transformation to the first frame
 * only. The frame is wrapped in a pool-backed BitmapResource and passed to the wrapped
 * transformation. When a different bitmap comes back, a new GifDrawable is built from the original
 * drawable, the transformed frame and the wrapped transformation.
 */
package com.ixreren.touch;

import android.graphics.Bitmap;

import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;
import com.bumptech.glide.load.resource.gif.GifDrawable;

public class GifFrameTransformation implements Transformation<GifDrawable> {

    private final Transformation<Bitmap> wrapped;
    private final BitmapPool bitmapPool;

    public GifFrameTransformation(Transformation<Bitmap> wrapped, BitmapPool bitmapPool) {
        this.wrapped = wrapped;
        this.bitmapPool = bitmapPool;
    }

    @Override
    public Resource<GifDrawable> transform(Resource<GifDrawable> resource, int outWidth, int outHeight) {

        GifDrawable gifDrawable = resource.get();
        Bitmap firstFrame = resource.get().getFirstFrame();
        BitmapResource bitmapResource = new BitmapResource(firstFrame, bitmapPool);

        Resource<Bitmap> transformed = wrapped.transform(bitmapResource, outWidth, outHeight);
        Bitmap transformedFrame = transformed.get();

        // If the wrapped transformation hands back the same frame, the original resource is
        // returned unchanged.
        if (!transformedFrame.equals(firstFrame)) {
            return new GifDrawableResource(new GifDrawable(gifDrawable, transformedFrame,
                    wrapped));
        }

        return resource;

    }

    @Override
    public String getId() {
        // Reusing the wrapped transformation's id ties this transformation's cache key to the
        // inner one.
        return wrapped.getId();
    }

}
