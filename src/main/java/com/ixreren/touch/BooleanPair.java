package com.ixreren.touch;

/**
 * Both flags are set only in the constructor, and there are no setters.
 */
public class BooleanPair {
    private boolean anySelected;
    private boolean allSelected;

    public boolean isEnabled() {
        return anySelected;
    }

    public boolean isVisible() {
        return allSelected;
    }

    public BooleanPair(boolean anySelected, boolean allSelected) {
        this.anySelected = anySelected;
        this.allSelected = allSelected;
    }
}
