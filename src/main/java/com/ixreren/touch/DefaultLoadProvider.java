/*
 * Holds the three parts a load needs, all fixed at construction: the model loader from A to T, the
 * factory for the decoders from T to Z, and the transcoder from Z to R.
 */
package com.ixreren.touch;

import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;

/**
 * A load provider from a model loader, a transcoder and the decoders' factory.
 */
public class DefaultLoadProvider<A, T, Z, R> implements DataLoadProvider<A, T, Z, R> {
    private final ModelLoader<A, T> modelLoader;
    /**
     * Glide's ResourceTranscoder, which turns a decoded Z resource into the R the request returns.
     */
    private final ResourceTranscoder<Z, R> transcoder;
    private final LoadProviderFactory<T, Z> factory;

    public DefaultLoadProvider(ModelLoader<A, T> modelLoader, ResourceTranscoder<Z, R> transcoder,
                               LoadProviderFactory<T, Z> factory) {
        this.modelLoader = modelLoader;
        this.transcoder = transcoder;
        this.factory = factory;
    }
}
