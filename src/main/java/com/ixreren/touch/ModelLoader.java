package com.ixreren.touch;

import com.bumptech.glide.load.ResourceDecoder;

/**
 * Decodes data of T into a resource of Z: Glide's resource decoder.
 */
public interface ModelLoader<T, Z> extends ResourceDecoder<T, Z> {
}
