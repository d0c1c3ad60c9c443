/*
 * An immutable pair of strings, the broadcast's data and its action, stored as given.
 */
package com.ixreren.touch;

/**
 * A package added, removed or replaced on the device, as UnInstallReceiver posts it.
 */
public class PackageEvent {
    private final String data;
    private final String action;

    /**
     * @param data   the broadcast's data string, such as "package:com.example"
     * @param action the broadcast's Intent action
     */
    public PackageEvent(String data, String action) {
        this.data = data;
        this.action = action;
    }

    public String getData() {
        return data;
    }

    public String getAction() {
        return action;
    }
}
