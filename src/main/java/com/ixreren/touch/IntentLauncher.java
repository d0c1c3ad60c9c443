package com.ixreren.touch;

import android.content.Intent;

/**
 * An object that can start an activity with a request code.
 */
public interface IntentLauncher {
    /**
     * Starts the intent, tagged with the request code so its result can be matched.
     */
    void startActivity(Intent intent, int code);
    void close();
}
