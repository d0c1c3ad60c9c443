/*
 * Immutable: one flag, fixed at construction and read through isEnabled.
 */
package com.ixreren.touch;

/**
 * The config of a shortcut placement: whether the app may offer that shortcut.
 */
public class ShortcutConfig {
    private final boolean enabled;

    public ShortcutConfig(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
