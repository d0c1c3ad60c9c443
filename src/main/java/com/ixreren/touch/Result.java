package com.ixreren.touch;

/**
 * The result of an operation, handed to an {@link Emitter} or a {@link ResultCallback}.
 */
public class Result<T> {
}
