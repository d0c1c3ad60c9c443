/*
 * Only keeps what an image request needs: the context, the model and transcode classes, the load
 * provider, the Glide instance, its request tracker and a result callback. The constructor is
 * package-private, so only code in this package creates builders. The fields are final and
 * protected, so subclasses can read them but never replace them.
 */
package com.ixreren.touch;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.manager.RequestTracker;

/**
 * Builds an image request for a model of ModelType, loaded through the load provider into a
 * resource of TranscodeType.
 */
public class GenericRequestBuilder<ModelType, DataType, ResourceType, TranscodeType> {
    protected final Context context;
    /**
     * These Class objects keep the first and last type parameters at run time, which erasure would
     * otherwise lose.
     */
    protected final Class<ModelType> modelClass;
    protected final DataLoadProvider<ModelType, DataType, ResourceType, TranscodeType> loadProvider;
    protected final Class<TranscodeType> transcodeClass;
    protected final Glide imageLoader;
    protected final RequestTracker requestTracker;
    protected final ResultCallback resultCallback;

    GenericRequestBuilder(Context context, Class<ModelType> modelClass,
                          DataLoadProvider<ModelType, DataType, ResourceType, TranscodeType> loadProvider,
                          Class<TranscodeType> transcodeClass, Glide imageLoader,
                          RequestTracker requestTracker, ResultCallback resultCallback) {
        this.context = context;
        this.modelClass = modelClass;
        this.loadProvider = loadProvider;
        this.transcodeClass = transcodeClass;
        this.imageLoader = imageLoader;
        this.requestTracker = requestTracker;
        this.resultCallback = resultCallback;
    }
}
