/*
 * Subclasses do the actual switching in turnOn, turnOff and release, and record the outcome with
 * setState.
 */
package com.ixreren.touch;

import android.content.Context;

/**
 * Switches the camera's torch and keeps its state.
 */
public abstract class CameraController {
    protected final Context context;
    /**
     * Starts as SWITCHED_OFF, and only a subclass can change it, through setState.
     */
    private FlashState state = FlashState.SWITCHED_OFF;

    public CameraController(Context context) {
        this.context = context;
    }

    public abstract void turnOn();

    public abstract void turnOff();

    public abstract void release();

    public FlashState getState() {
        return state;
    }

    protected void setState(FlashState state) {
        this.state = state;
    }
}
