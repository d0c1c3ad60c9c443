/*
 * Sets how long a pause keeps one analytics session and counts each screen opening as an event
 * named after the screen's class, through static MobclickAgent calls.
 */
package com.ixreren.touch;

import android.app.Activity;

import com.umeng.analytics.MobclickAgent;

/**
 * The app's usage statistics, through the analytics SDK.
 */
public final class AppStats {

    private AppStats() {
    }

    /**
     * A screen opened from outside: a pause of up to that many seconds keeps the same session.
     */
    public static void start(Activity activity, int sessionSeconds) {
        // Seconds become milliseconds in long arithmetic, so 30 gives 30000 and large values
        // cannot overflow int.
        MobclickAgent.setSessionContinueMillis(sessionSeconds * 1000L);
    }

    /**
     * Counts an opening of the screen, under its class name.
     */
    public static void track(Activity activity) {
        MobclickAgent.onEvent(activity, activity.getClass().getSimpleName());
    }
}
