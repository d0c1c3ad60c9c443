/*
 * An immutable pair of doubles, fixed in the constructor and read back through getX and getY.
 */
package com.ixreren.touch;

/**
 * A pair of doubles. The home screen posts storage figures in it, x used and y total (GB).
 */
public class DoublePoint {

    private final double x;
    private final double y;

    public DoublePoint(double x, double y) {
        this.x = x;
        this.y = y;
    }

    public double getX() {
        return x;
    }

    public double getY() {
        return y;
    }
}
