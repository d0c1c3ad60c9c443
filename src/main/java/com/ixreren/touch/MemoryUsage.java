/*
 * An immutable pair of doubles, used and total, fixed in the constructor and read through getters.
 */
package com.ixreren.touch;

/**
 * The device's memory in GB: the part in use and the total.
 */
public class MemoryUsage {

    private final double used;
    private final double total;

    public MemoryUsage(double used, double total) {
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
