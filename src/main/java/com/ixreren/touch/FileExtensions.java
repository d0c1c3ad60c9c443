/*
 * Two static helpers with no shared state.
 */
package com.ixreren.touch;

import java.io.File;

/**
 * File extension and file helpers.
 */
public class FileExtensions {

    /**
     * The part of the name after its last dot, or "" when it has none.
     */
    public static String getExtension(String name) {
        int dot = name.lastIndexOf('.');
        // Only the part after the last dot counts: "a.tar.gz" gives "gz", ".nomedia" gives
        // "nomedia" and "name." gives "".
        return dot < 0 ? "" : name.substring(dot + 1);
    }

    /**
     * Deletes the file at path, so that the media scan that follows drops it from the store.
     */
    public static boolean refreshFile(String path) {
        // Returns false when nothing was deleted, for example when the file is missing.
        return new File(path).delete();
    }
}
