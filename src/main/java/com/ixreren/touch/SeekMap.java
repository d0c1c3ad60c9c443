package com.ixreren.touch;

/**
 * Where in a stream a time can be found.
 */
public interface SeekMap {
}
