/*
 * Maps an ad key and context to a resolved ad, or null.
 */
package com.ixreren.touch;

import android.support.annotation.Nullable;

public interface AdResolver {

  @Nullable
  ResolvedAd resolve(AdKey adKey, AdContext adContext);
}
