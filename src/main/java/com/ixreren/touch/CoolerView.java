/*
 * CoolerPresenter drives these: selection changes from the bus, temperature updates in degrees
 * Celsius, and one of two app lists.
 */
package com.ixreren.touch;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * The CPU cooler screen as CoolerPresenter drives it.
 */
public interface CoolerView {
    /** The running processes to close (app mode). */
    void onAppsLoaded(List<AppInfoItem> result);

    /** The installed apps to close (when no running app can be listed). */
    void onProcessesLoaded(ArrayList<AppInfo> result);

    /**
     * Called for every CoolerState on the bus until the screen is destroyed.
     */
    void onStateChanged(CoolerState selection);

    void onTemperatureChanged(double temperatureCelsius);

    Activity getActivity();
}
