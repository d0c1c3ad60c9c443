/*
 * A loader resolves a model to its data for a width and height.
 */
package com.ixreren.touch;

/**
 * Turns a model of T into a fetch of its data of Y, for the given size.
 */
public interface ModelLoader<T, Y> {

    FetchResult<Y> load(T model, int width, int height);
}
