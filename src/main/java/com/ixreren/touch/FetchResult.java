/*
 * The type ModelLoader.load returns; FileLoader passes on the one its Uri loader gives.
 */
package com.ixreren.touch;

import java.io.IOException;

/**
 * A fetch of data: loadData opens it, cleanup closes it again.
 */
public interface FetchResult<T> {

    T loadData() throws IOException;

    void cleanup();
}
