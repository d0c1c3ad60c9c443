/*
 * Holds one stream as given and neither reads nor closes it; whoever opened the stream closes it.
 */
package com.ixreren.touch;

import java.io.InputStream;

/**
 * The data of an image to decode: its stream.
 */
public class ImageVideoSource {
    private final InputStream stream;

    public ImageVideoSource(InputStream stream) {
        this.stream = stream;
    }

    public InputStream getStream() {
        return stream;
    }
}
