package com.ixreren.touch;

import java.io.InputStream;

/**
 * A loader of T whose data is a stream.
 */
public interface FileAware<T> extends ModelLoader<T, InputStream> {
}
