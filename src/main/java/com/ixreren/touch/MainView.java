/*
 * These are the callbacks the home screen implements for its presenter: memory and storage
 * figures, whether the app list is available, the rate dialog and the hosting Activity.
 */
package com.ixreren.touch;

import android.app.Activity;

/**
 * What HomeStatsPresenter tells the home screen.
 */
public interface MainView {

    /** Memory in GB: the part in use and the total. */
    void onMemoryRatioChanged(double memUsed, double memTotal);

    /** Internal storage in GB: the part in use and the total. */
    void onScanProgress(double used, double total);

    /** Whether running apps can be listed. */
    void setAppInfoList(boolean isAppInfoList);

    void showRateDialog();

    Activity getActivity();
}
