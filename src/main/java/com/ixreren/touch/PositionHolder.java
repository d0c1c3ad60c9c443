/*
 * A mutable box whose public field the callee sets for the caller to read.
 */
package com.ixreren.touch;

/**
 * Holds the position an extractor asks to seek to.
 */
public final class PositionHolder {
    public long position;
}
