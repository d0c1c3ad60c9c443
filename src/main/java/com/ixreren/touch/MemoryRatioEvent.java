/*
 * An immutable pair of doubles, used and total, fixed in the constructor.
 */
package com.ixreren.touch;

/**
 * Memory figures in GB for the home screen's memory gauge.
 */
public class MemoryRatioEvent {

    private final double used;
    private final double total;

    public MemoryRatioEvent(double used, double total) {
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
