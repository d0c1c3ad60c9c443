/*
 * Wraps each stream in a new ImageVideoSource and passes width, height and the result straight
 * through. This lets a caller that has only a stream use a decoder built for image sources, such
 * as ResourcePairDecoder.
 */
package com.ixreren.touch;

import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;

import java.io.IOException;
import java.io.InputStream;

/**
 * Decodes a stream by handing it, as an image source, to a source decoder.
 */
public class StreamDecoderAdapter implements ResourceDecoder<InputStream, ResourcePair> {
    private final ResourceDecoder<ImageVideoSource, ResourcePair> sourceDecoder;

    public StreamDecoderAdapter(ResourceDecoder<ImageVideoSource, ResourcePair> sourceDecoder) {
        this.sourceDecoder = sourceDecoder;
    }

    @Override
    public Resource<ResourcePair> decode(InputStream source, int width, int height) throws IOException {
        return sourceDecoder.decode(new ImageVideoSource(source), width, height);
    }

    @Override
    public String getId() {
        // Reusing the inner decoder's id gives both decoders the same id.
        return sourceDecoder.getId();
    }
}
