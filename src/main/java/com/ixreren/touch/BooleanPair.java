package com.ixreren.touch;

/**
 * Both flags are set only in the constructor, and there are no setters.
 */
public class BooleanPair {
    private boolean enabled;
    private boolean visible;

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isVisible() {
        return visible;
    }

    public BooleanPair(boolean enabled, boolean visible) {
        this.enabled = enabled;
        this.visible = visible;
    }
}
