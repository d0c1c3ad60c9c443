/*
 * Adapts a Uri loader to File models: Uri.fromFile turns the file into a file Uri, and the width,
 * height and resulting FetchResult pass through unchanged.
 */
package com.ixreren.touch;

import android.net.Uri;

import java.io.File;

/**
 * Loads a file's data by handing its file Uri to a loader that works on Uri.
 */
public class FileLoader<T> implements ModelLoader<File, T> {
    private final ModelLoader<Uri, T> uriLoader;

    public FileLoader(ModelLoader<Uri, T> uriLoader) {
        this.uriLoader = uriLoader;
    }

    @Override
    public FetchResult<T> load(File model, int width, int height) {
        return uriLoader.load(Uri.fromFile(model), width, height);
    }
}
