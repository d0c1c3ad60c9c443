/*
 * Records the absolute paths of the context's cache and files directories once, at construction.
 */
package com.ixreren.touch;

import android.content.Context;

public class StorageDirectories {

    public static final String TAG = "zP8aS";

    private String cacheDirPath;

    private String filesDirPath;

    public StorageDirectories(Context context) {
        cacheDirPath = context.getCacheDir().getAbsolutePath();
        filesDirPath = context.getFilesDir().getAbsolutePath();
    }
}
