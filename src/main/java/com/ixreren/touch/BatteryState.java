/*
 * Immutable: both values are set once. The temperature is already in degrees Celsius, so readers
 * such as CoolerPresenter show it without converting.
 */
package com.ixreren.touch;

/**
 * The battery as BatteryInfoReceiver posts it on the EventBus: the level and the temperature in
 * degrees Celsius.
 */
public class BatteryState {
    private final int level;
    private final double temperature;

    public BatteryState(int level, double temperature) {
        this.level = level;
        this.temperature = temperature;
    }

    public int getLevel() {
        return level;
    }

    public double getTemperature() {
        return temperature;
    }
}
