/*
 * An immutable pair of strings, set in the constructor and returned as given; nothing checks them
 * for null or form.
 */
package com.ixreren.touch;

/**
 * What the store reports for the app: its package and the address of its store page.
 */
public class FlowDetails {
    private final String packageName;
    private final String storeUri;

    public FlowDetails(String packageName, String storeUri) {
        this.packageName = packageName;
        this.storeUri = storeUri;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getStoreUri() {
        return storeUri;
    }
}
