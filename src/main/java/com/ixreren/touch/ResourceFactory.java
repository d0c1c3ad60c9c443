package com.ixreren.touch;

import android.content.Context;

/**
 * Builds a ModelLoader2 from T to Y, given a Context and a ModelRegistry.
 */
public interface ResourceFactory<T, Y> {
  public ModelLoader2<T, Y> build(Context context, ModelRegistry modelRegistry);

  public void release();
}
