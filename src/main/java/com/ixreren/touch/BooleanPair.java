/*
 * Immutable holder of two flags, whether any and whether all are selected, both fixed in the
 * constructor.
 */
package com.ixreren.touch;

public class BooleanPair {
    private boolean anySelected;
    private boolean allSelected;

    public boolean isAnySelected() {
        return anySelected;
    }

    public boolean isAllSelected() {
        return allSelected;
    }

    public BooleanPair(boolean anySelected, boolean allSelected) {
        this.anySelected = anySelected;
        this.allSelected = allSelected;
    }
}
