/*
 * Sets up a request builder whose result type is its resource type. The constructor builds a load
 * provider from Glide's bitmap pool, a stream bitmap decoder factory preferring ARGB_8888, and
 * Glide's UnitTranscoder, which passes a resource through unchanged. It then hands that provider
 * to GenericRequestBuilder together with the context, model class, tracker and callback.
 */
package com.ixreren.touch;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;
import com.bumptech.glide.load.resource.transcode.UnitTranscoder;
import com.bumptech.glide.manager.RequestTracker;

public class ModelRequestBuilder<ModelType, DataType, ResourceType>
        extends GenericRequestBuilder<ModelType, DataType, ResourceType, ResourceType> {
    private final ModelLoader<ModelType, DataType> modelLoader;
    private final Class<DataType> dataClass;
    private final Class<ResourceType> resourceClass;
    private final GlideOptions.OptionsSet options;

    /**
     * Static because it is called inside the super(...) argument list, where no instance members
     * may be used yet.
     */
    private static <A, T, Z, R> DataLoadProvider<A, T, Z, R> buildLoadProvider(Glide imageLoader,
               ModelLoader<A, T> modelLoader, Class<T> dataClass, Class<Z> resourceClass,
               ResourceTranscoder<Z, R> transcoder) {
        LoadProviderFactory factory = new StreamBitmapDecoderFactory(imageLoader.getBitmapPool(), DecodeOptions.PREFER_ARGB_8888);
        return new DefaultLoadProvider<>(modelLoader, transcoder, factory);
    }

    ModelRequestBuilder(Context context, Glide imageLoader, Class<ModelType> modelClass,
                        ModelLoader<ModelType, DataType> modelLoader, Class<DataType> dataClass,
                        Class<ResourceType> resourceClass, RequestTracker requestTracker, ResultCallback resultCallback,
                        GlideOptions.OptionsSet options) {
        super(context, modelClass, buildLoadProvider(imageLoader, modelLoader, dataClass, resourceClass,
              UnitTranscoder.<ResourceType>get()), resourceClass, imageLoader, requestTracker, resultCallback);
        // Keeps the loader, classes and options on the builder once the superclass has been set
        // up.
        this.modelLoader = modelLoader;
        this.dataClass = dataClass;
        this.resourceClass = resourceClass;
        this.options = options;
    }
}
