/*
 * Counts from elapsedRealtime, which keeps running through deep sleep.
 */
package com.ixreren.touch;

import android.os.Build;
import android.os.Process;
import android.os.SystemClock;

/**
 * Measures how long the app's process has been running.
 */
public class SessionTimer {
    private static final SessionTimer INSTANCE = new SessionTimer();

    /** Before Android 7 the process start is not known; the timer's own creation stands for it. */
    private final long createdTime = SystemClock.elapsedRealtime();

    public static SessionTimer getInstance() {
        return INSTANCE;
    }

    /**
     * Milliseconds since the process started.
     */
    public long getElapsedTime() {
        // On Android 7 and later the system supplies the start time. Earlier, createdTime is set
        // when the class is first used; if that is 500 ms after process start, results read 500 ms
        // short.
        long start = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                ? Process.getStartElapsedRealtime() : createdTime;
        return SystemClock.elapsedRealtime() - start;
    }
}
