package com.ixreren.touch;

/**
 * The rest of the interceptors a resource passes through.
 */
public interface Chain {
}
