/*
 * Compares the screen's height in dp with a fixed limit.
 */
package com.ixreren.touch;

import android.content.res.Resources;
import android.util.DisplayMetrics;

/**
 * Facts about the device's screen.
 */
public final class ScreenUtils {

    /** Screens shorter than this many dp count as compact. */
    private static final int COMPACT_HEIGHT_DP = 640;

    private ScreenUtils() {
    }

    public static boolean isCompactScreen() {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        // Pixels divided by density give dp: 1920 px at 3.0 is 640, not compact; 1184 px at 2.0 is
        // 592, compact.
        return metrics.heightPixels / metrics.density < COMPACT_HEIGHT_DP;
    }
}
