/*
 * A factory for the coders of one resource type: a decoder from a file, a decoder from T, a
 * source-side encoder of T and an encoder of the finished Z.
 */
package com.ixreren.touch;

import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.ResourceEncoder;

import java.io.File;

/**
 * Hands out the decoders and encoders for loading resources of Z from data of T.
 */
public interface LoadProviderFactory<T, Z> {

    ResourceDecoder<File, Z> getFileDecoder();

    ResourceDecoder<T, Z> getStreamDecoder();

    Encoder<T> getSourceProvider();

    ResourceEncoder<Z> getEncoder();
}
