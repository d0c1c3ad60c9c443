/*
 * Subclasses supply the items; the time is fixed at construction and never changes.
 */
package com.ixreren.touch;

import java.util.List;

/**
 * Ad data created at a given time, made of a list of items.
 */
public abstract class AdItemGroup {
    protected final long time;

    public AdItemGroup(long time) {
        this.time = time;
    }

    public abstract List<AdItem> getItems();
}
