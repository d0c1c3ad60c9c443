/*
 * The body is empty, so a plain instance simply ignores the result.
 */
package com.ixreren.touch;

/**
 * Told when a BatteryStateView scan reaches its level. Override onBatteryState.
 */
public class BatteryStateCallback {
    public void onBatteryState(BatteryScanResult batteryState) {
    }
}
