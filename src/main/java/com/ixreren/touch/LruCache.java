/*
 * The cache holds at most 64 bitmaps. android.util.LruCache counts each entry as 1 by default, so
 * the limit is a count of bitmaps, not bytes.
 */
package com.ixreren.touch;

import android.graphics.Bitmap;

/**
 * Keeps the most recently used bitmaps by key.
 */
public class LruCache<K> extends android.util.LruCache<K, Bitmap> {
    private static final int MAX_ENTRIES = 64;

    public LruCache() {
        super(MAX_ENTRIES);
    }
}
