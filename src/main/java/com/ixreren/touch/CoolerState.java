package com.ixreren.touch;

/**
 * No setters exist, so both flags keep their constructor values for the object's lifetime.
 */
public class CoolerState {
    private boolean anySelected;
    private boolean allSelected;

    public boolean getActive() {
        return this.anySelected;
    }

    public boolean getPaused() {
        return this.allSelected;
    }

    public CoolerState(boolean anySelected, boolean allSelected) {
        this.anySelected = anySelected;
        this.allSelected = allSelected;
    }
}
