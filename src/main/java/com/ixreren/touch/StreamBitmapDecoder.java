/*
 * Builds new BitmapFactory options on each call, copying only the preferred config from
 * DecodeOptions, then decodes the whole stream and wraps the result with the pool.
 */
package com.ixreren.touch;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;

import java.io.InputStream;

/**
 * Decodes a stream into a bitmap at its own size, in the config the decode options prefer. The
 * bitmap goes back to the pool when its resource is recycled.
 */
public class StreamBitmapDecoder implements ResourceDecoder<InputStream, Bitmap> {
    private final BitmapPool bitmapPool;
    private final DecodeOptions decodeOptions;

    public StreamBitmapDecoder(BitmapPool bitmapPool, DecodeOptions decodeOptions) {
        this.bitmapPool = bitmapPool;
        this.decodeOptions = decodeOptions;
    }

    @Override
    public Resource<Bitmap> decode(InputStream source, int width, int height) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPreferredConfig = decodeOptions.config;
        // width and height are ignored, so nothing is downsampled. A stream BitmapFactory cannot
        // read gives null, which BitmapResource.obtain passes back as null.
        return BitmapResource.obtain(BitmapFactory.decodeStream(source, null, options), bitmapPool);
    }

    @Override
    public String getId() {
        // The id includes the options' string form.
        return "StreamBitmapDecoder." + decodeOptions;
    }
}
