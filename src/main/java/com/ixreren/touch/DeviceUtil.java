/*
 * Static helpers with no state that read device facts from Build and from the given
 * DisplayMetrics.
 */
package com.ixreren.touch;

import android.os.Build;
import android.util.DisplayMetrics;

/**
 * Device facts for the client info.
 */
public final class DeviceUtil {

    private DeviceUtil() {
    }

    /**
     * The device's second ABI, or null when it has one only.
     */
    public static String getSecondAbi() {
        String[] abis = Build.SUPPORTED_ABIS;
        // Build.SUPPORTED_ABIS lists the ABIs in order of preference, so index 1 is the second
        // preferred; with fewer than two the result is null.
        return abis != null && abis.length > 1 ? abis[1] : null;
    }

    public static int getDensity(DisplayMetrics metrics) {
        // densityDpi is the screen density in dots per inch, for example 480 on an xxhdpi screen.
        return metrics.densityDpi;
    }
}
