package com.ixreren.touch;

/**
 * Creates a value with the given options.
 */
public interface ValueFactory<T> {

    T create(Options options);
}
