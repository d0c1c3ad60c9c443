package com.ixreren.touch;

/**
 * Handed to an asynchronous call (an ad wrapper, a disk cache) to be told of its outcome.
 */
public interface Callback {
}
