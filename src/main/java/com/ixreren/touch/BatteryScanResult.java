/*
 * An immutable pair whose two values are fixed at construction. A scan hands it to
 * BatteryStateCallback.onBatteryState once it reaches its level.
 */
package com.ixreren.touch;

/**
 * What a finished BatteryStateView scan reports: the level it reached and whether it showed the
 * battery charging.
 */
public class BatteryScanResult {
    private final int level;
    private final boolean charging;

    public BatteryScanResult(int level, boolean charging) {
        this.level = level;
        this.charging = charging;
    }

    public int getLevel() {
        return level;
    }

    public boolean isCharging() {
        return charging;
    }
}
