/*
 * A single no-argument callback, the one ThumbnailLoader.load reports to.
 */
package com.ixreren.touch;

/**
 * Told when a load is done.
 */
public interface ResultSink {

    void finish();
}
