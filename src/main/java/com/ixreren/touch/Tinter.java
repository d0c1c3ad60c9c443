/*
 * One call that applies a colour to a given window.
 */
package com.ixreren.touch;

import android.view.Window;

/**
 * Colours a window's status bar.
 */
public interface Tinter {

    void tint(Window window, int color);
}
