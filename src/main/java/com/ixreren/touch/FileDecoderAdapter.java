/*
 * Adapts a stream decoder to File sources: decode opens the file, lets the wrapped decoder read it
 * and closes it afterwards.
 */
package com.ixreren.touch;

import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Decodes a file by handing its stream to a stream decoder.
 */
public class FileDecoderAdapter<Z> implements ResourceDecoder<File, Z> {
    private final ResourceDecoder<InputStream, Z> streamDecoder;

    public FileDecoderAdapter(ResourceDecoder<InputStream, Z> streamDecoder) {
        this.streamDecoder = streamDecoder;
    }

    @Override
    public Resource<Z> decode(File source, int width, int height) throws IOException {
        // A missing file throws FileNotFoundException, an IOException, before the decoder runs.
        InputStream is = new FileInputStream(source);
        try {
            return streamDecoder.decode(is, width, height);
        } finally {
            is.close();
        }
    }

    @Override
    public String getId() {
        // Reuses the stream decoder's id, so this adapter is identified as that decoder.
        return streamDecoder.getId();
    }
}
