/*
 * init keeps the application context rather than the one passed in, so the static field never
 * keeps an Activity alive.
 */
package com.ixreren.touch;

import android.content.Context;

/**
 * Holds the application context for storage look-ups.
 */
public final class StorageHelper {

    private static Context context;

    private StorageHelper() {
    }

    public static void init(Context context) {
        StorageHelper.context = context.getApplicationContext();
    }
}
