/*
 * Immutable holder of one store Uri string, returned as given.
 */
package com.ixreren.touch;

/**
 * What a store flow opens: the address of a store page.
 */
public class FlowParams {
    private final String storeUri;

    public FlowParams(String storeUri) {
        this.storeUri = storeUri;
    }

    public String getStoreUri() {
        return storeUri;
    }
}
