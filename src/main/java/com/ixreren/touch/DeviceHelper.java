/*
 * init stores the application context of whatever context it is given, so a passed activity is not
 * kept alive. A later call replaces it.
 */
package com.ixreren.touch;

import android.content.Context;

/**
 * Holds the application context for device look-ups.
 */
public final class DeviceHelper {

    private static Context context;

    private DeviceHelper() {
    }

    public static void init(Context context) {
        DeviceHelper.context = context.getApplicationContext();
    }
}
