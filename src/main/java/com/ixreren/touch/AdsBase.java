/*
 * Keeps the Context passed in, for subclasses to use.
 */
package com.ixreren.touch;

import android.content.Context;

/**
 * Base of the ad settings stores.
 */
public abstract class AdsBase {
    protected final Context context;

    public AdsBase(Context context) {
        this.context = context;
    }
}
