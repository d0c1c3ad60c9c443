/*
 * Writes a ResourcePair to a stream by choosing one of two encoders. The bitmap encoder is used
 * when the pair holds a bitmap resource, and the GIF encoder otherwise. Its id joins both
 * encoders' ids.
 */
package com.ixreren.touch;

import android.graphics.Bitmap;

import com.bumptech.glide.load.ResourceEncoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.gif.GifDrawable;

import java.io.OutputStream;

public class ImageResourceEncoder implements ResourceEncoder<ResourcePair> {

    private final ResourceEncoder<Bitmap> bitmapEncoder;
    private final ResourceEncoder<GifDrawable> dataEncoder;
    private String id;

    public ImageResourceEncoder(ResourceEncoder<Bitmap> bitmapEncoder, ResourceEncoder<GifDrawable> dataEncoder) {
        this.bitmapEncoder = bitmapEncoder;
        this.dataEncoder = dataEncoder;
    }

    @Override
    public boolean encode(Resource<ResourcePair> data, OutputStream os) {
        ResourcePair res = data.get();

        Resource<Bitmap> bitmapResource = res.getBitmapResource();
        if (bitmapResource != null) {
            return bitmapEncoder.encode(bitmapResource, os);
        } else {
            // Reached only when the bitmap resource is null; the drawable resource is passed on as
            // returned, without a null check.
            return dataEncoder.encode(res.getDrawableResource(), os);
        }
    }

    @Override
    public String getId() {
        if (id == null) {
            // Computed once and cached: ids "A" and "B" give "AB" on every later call.
            id = bitmapEncoder.getId() + dataEncoder.getId();
        }
        return id;
    }
}
