/*
 * Holds two selection flags, whether any item and whether every item is selected, set once in the
 * constructor and only read afterward.
 */
package com.ixreren.touch;

public class CoolerState {
    private boolean anySelected;
    private boolean allSelected;

    public boolean isAnySelected() {
        return this.anySelected;
    }

    public boolean isAllSelected() {
        return this.allSelected;
    }

    public CoolerState(boolean anySelected, boolean allSelected) {
        this.anySelected = anySelected;
        this.allSelected = allSelected;
    }
}
