/*
 * Keeps a cached thread pool, created on first use, for background work, and a Handler on the main
 * looper for delayed work.
 */
package com.ixreren.touch;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs work off the main thread (execute), or later on the main thread (executeDelayed).
 */
public final class Executor {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static ExecutorService pool;

    private Executor() {
    }

    /**
     * Synchronized so that two first calls at once still create a single pool; later calls change
     * nothing.
     */
    public static synchronized void start() {
        if (pool == null) {
            pool = Executors.newCachedThreadPool();
        }
    }

    public static void execute(Runnable runnable) {
        // Callers need not call start first.
        start();
        pool.execute(runnable);
    }

    public static void executeDelayed(Runnable runnable, long delay) {
        MAIN.postDelayed(runnable, delay);
    }
}
