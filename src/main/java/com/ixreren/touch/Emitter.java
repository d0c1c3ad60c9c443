/*
 * Callback that receives a Result of T and may throw any exception.
 */
package com.ixreren.touch;

public interface Emitter<T> {
    void emit(Result<T> result) throws Exception;
}
