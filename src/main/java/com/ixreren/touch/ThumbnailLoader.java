/*
 * One load call that takes a context and a model and reports completion to a ResultSink.
 */
package com.ixreren.touch;

import android.content.Context;

/**
 * Loads a thumbnail for a model and tells the sink when it is done.
 */
public interface ThumbnailLoader<T> {

    void load(Context context, T model, ResultSink callback);
}
