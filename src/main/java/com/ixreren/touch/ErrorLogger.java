/*
 * Writes a throwable to Logcat at error level under the TouchError tag, with its stack trace; a
 * null throwable logs as "null".
 */
package com.ixreren.touch;

import android.util.Log;

/**
 * Logs the errors the app catches and goes on from.
 */
public final class ErrorLogger {

    private static final String TAG = "TouchError";

    private ErrorLogger() {
    }

    public static void log(Throwable e) {
        Log.e(TAG, String.valueOf(e), e);
    }
}
