/*
 * Only passes the adapter to GifDecoder's constructor; all the frame decoding is GifDecoder's own.
 */
package com.ixreren.touch;

import com.bumptech.glide.gifdecoder.GifDecoder;

/**
 * A GIF's frames, one after another from getNextFrame, decoded by Glide's GIF decoder into bitmaps
 * that the adapter hands out and takes back.
 */
public class GifFrameSource extends GifDecoder {

    public GifFrameSource(BitmapCache.Adapter bitmapAdapter) {
        super(bitmapAdapter);
    }
}
