package com.ixreren.touch;

/**
 * No setters exist, so both flags keep their constructor values for the object's lifetime.
 */
public class CoolerState {
    private boolean active;
    private boolean paused;

    public boolean getActive() {
        return this.active;
    }

    public boolean getPaused() {
        return this.paused;
    }

    public CoolerState(boolean active, boolean paused) {
        this.active = active;
        this.paused = paused;
    }
}
