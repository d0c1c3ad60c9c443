/*
 * Subclasses report through the listener given to setListener; the field is null until that call.
 */
package com.ixreren.touch;

/**
 * A named source of ads that tells its listener whether it loaded one.
 */
public abstract class AdSource {
    protected SourceListener listener;

    public void setListener(SourceListener listener) {
        this.listener = listener;
    }

    public abstract String getName();

    public interface SourceListener {

        void onAdLoaded(AdSource source);

        void onAdFailed(AdSource source, int code, String message);
    }
}
