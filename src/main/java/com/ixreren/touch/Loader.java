/*
 * Produces a BuildResult either with no input or from a non-null value of type E.
 */
package com.ixreren.touch;

import javax.annotation.CheckReturnValue;
import javax.annotation.Nonnull;

public interface Loader<E> {
    @CheckReturnValue
    @Nonnull
    <T> BuildResult<T> build();

    @CheckReturnValue
    @Nonnull
    <T> BuildResult<T> buildWith(@Nonnull E value);
}
