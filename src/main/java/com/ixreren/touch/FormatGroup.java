package com.ixreren.touch;

/**
 * A group of tracks, of formats a track selector chooses from.
 */
public interface FormatGroup {
}
