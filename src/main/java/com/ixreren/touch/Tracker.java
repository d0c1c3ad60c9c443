package com.ixreren.touch;

/**
 * Follows a source's loading.
 */
public interface Tracker {
}
