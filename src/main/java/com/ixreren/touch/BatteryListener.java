/*
 * BatterySaverPresenter calls these: one battery level, one of two app lists depending on the
 * mode, and an optimize button update for each CoolerState posted on the bus.
 */
package com.ixreren.touch;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * The battery saver screen as BatterySaverPresenter drives it.
 */
public interface BatteryListener {
    void onBatteryLevel(int level);

    /** The running processes that drain the battery (app mode). */
    void showAppInfo(List<AppInfoItem> processes);

    /** The installed apps that drain the battery (when no running app can be listed). */
    void showJunk(ArrayList<AppInfo> apps);

    /**
     * Called for every CoolerState on the EventBus until the screen is destroyed.
     */
    void updateOptimizeButton(CoolerState selection);

    Activity getActivity();
}
