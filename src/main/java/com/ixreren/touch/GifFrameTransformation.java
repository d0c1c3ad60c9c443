package com.ixreren.touch;

import android.graphics.Bitmap;

public class GifFrameTransformation implements ResourceTransformer<Drawable2> {

    private final ResourceTransformer<Bitmap> wrapped;
    private final BitmapReusePool bitmapPool;

    public GifFrameTransformation(ResourceTransformer<Bitmap> wrapped, BitmapReusePool bitmapPool) {
        this.wrapped = wrapped;
        this.bitmapPool = bitmapPool;
    }

    @Override
    public ResourceHolder<Drawable2> transform(ResourceHolder<Drawable2> resource, int outWidth, int outHeight) {

        // Only the first frame is passed through wrapped.
        Drawable2 gifDrawable = resource.get();
        Bitmap firstFrame = resource.get().getFirstFrame();
        BitmapHolder bitmapResource = new BitmapHolder(firstFrame, bitmapPool);

        ResourceHolder<Bitmap> transformed = wrapped.transform(bitmapResource, outWidth, outHeight);
        Bitmap transformedFrame = transformed.get();

        // If wrapped gives back an equal bitmap, the original resource is returned unchanged.
        // Otherwise a new drawable carries the transformed frame and the transformer.
        if (!transformedFrame.equals(firstFrame)) {
            return new GifResource(new Drawable2(gifDrawable, transformedFrame,
                    wrapped));
        }

        return resource;

    }

    @Override
    public String getId() {
        return wrapped.getId();
    }

}
