/*
 * DiskCache that stores nothing: remove and getFileAsync do nothing, getFile returns null, and the
 * callback is never invoked.
 */
package com.ixreren.touch;

import java.io.File;

public class NullDiskCache implements DiskCache {
    @Override
    public void remove(DigestUpdater resource) {

    }

    @Override
    public File getFile(DigestUpdater key) {
        return null;
    }

    @Override
    public void getFileAsync(DigestUpdater key, Callback callback) {

    }
}
