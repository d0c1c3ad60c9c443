/*
 * Combines a Bitmap load provider factory and a GIF load provider factory into one provider that
 * yields ResourcePair results from ImageVideoSource input. The constructor builds a single
 * ResourcePairDecoder from both factories' stream decoders and the bitmap pool. The stream decoder
 * is that object directly, while the file decoder wraps it in a stream adapter and then a file
 * adapter. The encoder pairs both factories' encoders, and the getters only return these fields,
 * built once.
 */
package com.ixreren.touch;

import android.graphics.Bitmap;

import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.ResourceEncoder;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.gif.GifDrawable;

import java.io.File;
import java.io.InputStream;

public class ImageLoaderFactory implements LoadProviderFactory<ImageVideoSource, ResourcePair> {
    private final ResourceDecoder<File, ResourcePair> fileDecoder;
    private final ResourceDecoder<ImageVideoSource, ResourcePair> streamDecoder;
    private final ResourceEncoder<ResourcePair> encoder;
    private final Encoder<ImageVideoSource> sourceProvider;

    public ImageLoaderFactory(LoadProviderFactory<ImageVideoSource, Bitmap> bitmapProviderFactory, LoadProviderFactory<InputStream, GifDrawable> gifProviderFactory, BitmapPool bitmapPool) {
        ResourcePairDecoder sourceDecoder = new ResourcePairDecoder(bitmapProviderFactory.getStreamDecoder(), gifProviderFactory.getStreamDecoder(), bitmapPool);
        // File input reaches the same ResourcePairDecoder, so cached files and fresh streams
        // decode through one path.
        this.fileDecoder = new FileDecoderAdapter<>(new StreamDecoderAdapter(sourceDecoder));
        this.streamDecoder = sourceDecoder;
        this.encoder = new ImageResourceEncoder(bitmapProviderFactory.getEncoder(), gifProviderFactory.getEncoder());
        // The source provider comes only from the Bitmap factory; gifProviderFactory's source
        // provider is never used.
        this.sourceProvider = bitmapProviderFactory.getSourceProvider();
    }

    @Override
    public ResourceDecoder<File, ResourcePair> getFileDecoder() {
        return this.fileDecoder;
    }

    @Override
    public ResourceDecoder<ImageVideoSource, ResourcePair> getStreamDecoder() {
        return this.streamDecoder;
    }

    @Override
    public Encoder<ImageVideoSource> getSourceProvider() {
        return this.sourceProvider;
    }

    @Override
    public ResourceEncoder<ResourcePair> getEncoder() {
        return this.encoder;
    }
}
