/*
 * The constructor takes a Context and keeps nothing, so creating one has no effect.
 */
package com.ixreren.touch;

import android.content.Context;

/**
 * The app's slot for extensions; none are installed.
 */
public class ExtensionModule {

    public ExtensionModule(Context context) {
    }
}
