package com.ixreren.touch;

/**
 * An interface representing the source of some value.
 *
 * @param <T> value class
 */
public interface ResultSource<T> extends Supplier<T> {
    /**
     * Redeclared only to document the value returned from this source.
     */
    @Override
    T get();
}
