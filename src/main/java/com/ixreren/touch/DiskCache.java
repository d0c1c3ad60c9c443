/*
 * File lookup and removal by DigestUpdater key; getFileAsync reports through a Callback instead of
 * returning the file.
 */
package com.ixreren.touch;

import java.io.File;

/**
 * Files cached on disk by key.
 */
public interface DiskCache {

    void remove(DigestUpdater key);

    File getFile(DigestUpdater key);

    void getFileAsync(DigestUpdater key, Callback callback);
}
