/*
 * A static helper whose private constructor keeps it from being instantiated.
 */
package com.ixreren.touch;

/**
 * Linear interpolation.
 */
final class Lerp {

    private Lerp() {
    }

    /**
     * The value fraction of the way from start to end, truncated to an int.
     */
    static int lerp(float fraction, int start, int end) {
        // For example, 0.5 from 10 to 15 gives 12.5, cast to 12. The cast truncates toward zero,
        // so -2.5 becomes -2.
        return (int) (start + fraction * (end - start));
    }
}
