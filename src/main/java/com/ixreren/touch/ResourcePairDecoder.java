/*
 * Reads the first three bytes of the source stream, then rewinds. A GIF goes to the GIF decoder;
 * anything else goes to the bitmap decoder, wrapped in a new ImageVideoSource over the same
 * buffered stream. Each result becomes a ResourcePair with the other half null.
 */
package com.ixreren.touch;

import android.graphics.Bitmap;

import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.gif.GifDrawable;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Decodes an image source into a pair: a GIF (its data starts with "GIF") into a GIF drawable, any
 * other image into a bitmap; null when neither decoder makes anything of the data.
 */
public class ResourcePairDecoder implements ResourceDecoder<ImageVideoSource, ResourcePair> {
    private final ResourceDecoder<ImageVideoSource, Bitmap> bitmapDecoder;
    private final ResourceDecoder<InputStream, GifDrawable> gifDecoder;

    /**
     * The pool is not used: a GIF keeps its frames in its drawable, and the bitmap decoder holds
     * its own pool.
     */
    public ResourcePairDecoder(ResourceDecoder<ImageVideoSource, Bitmap> bitmapDecoder,
                               ResourceDecoder<InputStream, GifDrawable> gifDecoder, BitmapPool bitmapPool) {
        this.bitmapDecoder = bitmapDecoder;
        this.gifDecoder = gifDecoder;
    }

    @Override
    public Resource<ResourcePair> decode(ImageVideoSource source, int width, int height) throws IOException {
        InputStream is = new BufferedInputStream(source.getStream());
        byte[] header = new byte[3];
        // Marking before the read and resetting after it gives the header back, so the chosen
        // decoder still starts at byte 0.
        is.mark(header.length);
        int read = is.read(header);
        is.reset();
        // A stream shorter than three bytes fails the length test and goes to the bitmap decoder.
        // So does a PNG, whose first byte is not 'G'.
        if (read == header.length && header[0] == 'G' && header[1] == 'I' && header[2] == 'F') {
            Resource<GifDrawable> gif = gifDecoder.decode(is, width, height);
            return gif == null ? null : new ResourcePair(null, gif);
        }
        Resource<Bitmap> bitmap = bitmapDecoder.decode(new ImageVideoSource(is), width, height);
        return bitmap == null ? null : new ResourcePair(bitmap, null);
    }

    @Override
    public String getId() {
        // The id joins both decoders' ids, so changing either decoder changes this one's id.
        return bitmapDecoder.getId() + gifDecoder.getId();
    }
}
