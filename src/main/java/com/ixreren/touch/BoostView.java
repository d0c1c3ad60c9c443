/*
 * MemoryBoostPresenter drives these: the rotating text and its animation, one of two scan results
 * with its total size, the selected-size text, and booster visibility on each selection change.
 */
package com.ixreren.touch;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * The memory boost screen as MemoryBoostPresenter drives it.
 */
public interface BoostView {
    void setRotiaText(String text);

    void startRotiaAnimation();

    /** Running processes and their total size in MB. */
    void showAppResult(List<AppInfoItem> result, double totalJunkSize);

    /** Installed apps and their total size in MB. */
    void showFileResult(ArrayList<AppInfo> result, double totalJunkSize);

    void setSelectSizeText(String text);

    void updateBoosterVisibility(BooleanPair selection);

    Activity getActivity();
}
