/*
 * Immutable. count is the number selected after the tap: tapping an unselected picture while two
 * are selected gives wasSelected false and count 3.
 */
package com.ixreren.touch;

/**
 * Posted by SelectableAppAdapter on each selection change: whether the tapped picture was selected
 * before the tap, and how many are selected now.
 */
public class AdsConfig {

    private final boolean wasSelected;
    private final int count;

    public AdsConfig(boolean wasSelected, int count) {
        this.wasSelected = wasSelected;
        this.count = count;
    }

    public int getCount() {
        return count;
    }
}
