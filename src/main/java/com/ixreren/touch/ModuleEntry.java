/*
 * A registry entry whose key and module are fixed, while its flags can change after creation.
 */
package com.ixreren.touch;

/**
 * A module in the app's registry under its key. Its flags are the module's config: whether it is
 * enabled and whether it loads on its own.
 */
public class ModuleEntry {
    private final String key;
    private final Object module;
    /**
     * New entries start enabled, so setEnabled(false) is needed to turn one off.
     */
    private boolean enabled = true;
    private boolean autoLoad;

    public ModuleEntry(String key, Object module) {
        this.key = key;
        this.module = module;
    }

    public String getKey() {
        return key;
    }

    public Object getModule() {
        return module;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setAutoLoad(boolean autoLoad) {
        this.autoLoad = autoLoad;
    }
}
