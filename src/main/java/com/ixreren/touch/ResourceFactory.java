package com.ixreren.touch;

import android.content.Context;

/**
 * Builds a ModelLoader from T to Y, given a Context and a ModelRegistry.
 */
public interface ResourceFactory<T, Y> {
  public ModelLoader<T, Y> build(Context context, ModelRegistry modelRegistry);

  public void release();
}
