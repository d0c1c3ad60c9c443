package com.ixreren.touch;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;

import java.io.FileNotFoundException;
import java.io.IOException;

/**
 * Fetches what a Uri points at through the context's content resolver: loadData opens it, cleanup
 * closes it.
 */
public abstract class UriFetcher implements FetchResult<Object> {
    private final Context context;
    private final Uri uri;
    private Object data;

    public UriFetcher(Context context, Uri uri) {
        this.context = context;
        this.uri = uri;
    }

    @Override
    public Object loadData() throws IOException {
        data = openResource(uri, context.getContentResolver());
        return data;
    }

    @Override
    public void cleanup() {
        if (data != null) {
            try {
                closeResource(data);
            } catch (IOException e) {
                // Closing failed; there is nothing left to release.
            }
            data = null;
        }
    }

    protected abstract Object openResource(Uri uri, ContentResolver contentResolver)
            throws FileNotFoundException;

    protected abstract void closeResource(Object data) throws IOException;
}
