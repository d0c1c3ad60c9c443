/*
 * A one-method interface through which the presenter reaches the screen's Activity.
 */
package com.ixreren.touch;

import android.app.Activity;

/**
 * A result screen as its presenter sees it.
 */
public interface MessageCallback {
    Activity getActivity();
}
