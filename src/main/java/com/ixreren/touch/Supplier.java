/*
 * One no-argument method that returns a T.
 */
package com.ixreren.touch;

/**
 * Gives a value.
 */
public interface Supplier<T> {

    T get();
}
