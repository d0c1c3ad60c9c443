/*
 * Posts runnables to the main thread after a delay, through one main-Looper Handler shared by
 * every instance.
 */
package com.ixreren.touch;

import android.os.Handler;
import android.os.Looper;

public class MainThreadPoster {

    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public void postDelayed(Runnable runnable, long delay) {
        mainHandler.postDelayed(runnable, delay);
    }
}
