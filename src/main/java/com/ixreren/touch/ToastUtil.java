/*
 * Shows a short toast through ActionContext's context. Toast needs a looper thread, normally the
 * main one.
 */
package com.ixreren.touch;

import android.widget.Toast;

/**
 * Short toasts from anywhere in the app.
 */
public final class ToastUtil {

    private ToastUtil() {
    }

    public static void show(String text) {
        Toast.makeText(ActionContext.getContext(), text, Toast.LENGTH_SHORT).show();
    }
}
