/*
 * store keeps only the first throwable: once the cell is set, later calls return false and leave
 * it as it is. take empties the cell, so a later store can succeed again.
 */
package com.ixreren.touch;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Keeps the first throwable in an atomic cell.
 */
public final class ThrowableHelper {

    /**
     * Stores the throwable if the cell is empty; returns whether it did.
     */
    public static boolean store(AtomicReference<Throwable> cell, Throwable throwable) {
        return cell.compareAndSet(null, throwable);
    }

    /**
     * Returns the stored throwable, or null, and empties the cell.
     */
    public static Throwable take(AtomicReference<Throwable> cell) {
        return cell.getAndSet(null);
    }
}
