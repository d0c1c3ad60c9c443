package com.ixreren.touch;

/**
 * Listens to a playback state.
 */
public interface StateListener {
}
