/*
 * Adjusts an activity's window as it is set up, giving it a transparent background only when
 * asked.
 */
package com.ixreren.touch;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

/**
 * Sets up the windows of the screens that show nothing of their own.
 */
public final class AppHelper {

    private AppHelper() {
    }

    /**
     * With transparent set, the screen's window lets the one below show through.
     */
    public static void configure(Activity activity, boolean transparent) {
        // When transparent is false nothing is touched, so the window keeps whatever background
        // its theme gave it.
        if (transparent) {
            activity.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }
}
