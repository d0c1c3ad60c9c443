/*
 * Maps a pair of model class and data class to a factory. The key is a two-element list, and lists
 * compare by their elements, so a freshly built list finds the stored entry. Matching is exact,
 * with no superclass lookup.
 */
package com.ixreren.touch;

import android.content.Context;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The factories of loaders, by model class and data class. Each call to getModelLoader builds a
 * new loader with the registered factory.
 */
public class ModelRegistry {
    private final Context context;
    private final Map<List<Class<?>>, ResourceFactory<?, ?>> factories = new HashMap<>();

    public ModelRegistry(Context context) {
        this.context = context;
    }

    public synchronized <T, Y> void register(Class<T> modelClass, Class<Y> dataClass,
                                             ResourceFactory<T, Y> factory) {
        // A second registration for the same pair replaces the first.
        factories.put(Arrays.<Class<?>>asList(modelClass, dataClass), factory);
    }

    /**
     * Returns null when no factory is registered for the two classes.
     */
    @SuppressWarnings("unchecked")
    public synchronized <T, Y> ModelLoader<T, Y> getModelLoader(Class<T> modelClass, Class<Y> dataClass) {
        ResourceFactory<T, Y> factory =
                (ResourceFactory<T, Y>) factories.get(Arrays.<Class<?>>asList(modelClass, dataClass));
        // The factory receives this registry along with the context.
        return factory == null ? null : factory.build(context, this);
    }
}
