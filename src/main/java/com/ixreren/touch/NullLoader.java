package com.ixreren.touch;

import android.content.Context;

/**
 * Completes every load at once by calling finish, without loading anything.
 */
public class NullLoader implements ThumbnailLoader<Void> {

  @Override
  public void load(Context context, Void model, ResultSink callback) {
    callback.finish();
  }
}
