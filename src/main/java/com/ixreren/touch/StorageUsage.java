/*
 * An immutable pair of doubles, set once in the constructor and read through the two getters, with
 * no check on their range.
 */
package com.ixreren.touch;

/**
 * The internal storage in GB: the part in use and the total.
 */
public class StorageUsage {

    private final double used;
    private final double total;

    public StorageUsage(double used, double total) {
        this.used = used;
        this.total = total;
    }

    public double getUsed() {
        return used;
    }

    public double getTotal() {
        return total;
    }
}
