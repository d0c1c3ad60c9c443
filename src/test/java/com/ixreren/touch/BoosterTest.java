/*
 * Exercises the memory booster end to end. It covers opening the booster from home, the scan's
 * ratio and size readouts, toggling rows, the boost and its result screen, and how ProcessManager
 * builds the running-app list. Tests set up processes with runMapsAndChat or runApp and packages
 * with install, then read the views and the memoryBoosterInterval flag. Sizes show in MB with one
 * decimal, totalled from the selected apps.
 */
package com.ixreren.touch;

import static org.junit.Assert.*;

import android.support.v7.widget.RecyclerView;

import com.chris.touch.cleaner.R;

import java.util.List;

import org.junit.Test;

/** Memory booster: scan, select, boost, result. */
public class BoosterTest extends ToolsTestSupport {

    private static TouchMMBoostActivity openBoost(MainActivity home) {
        click(home, R.id.gi);
        return openNext();
    }

    @Test
    public void scanShowsRatioListsRunningAppsAndFollowsSelection() throws Exception {
        runMapsAndChat();
        TouchMMBoostActivity boost = openBoost(home());
        // 75% is the same memory ratio the home gauge shows.
        assertEquals("75%", text(boost.tvMemoryRotia));
        // the ratio row gives way to the size row when the ratio animation ends
        assertShown(false, boost.llMemoryRotiaLayout);
        assertShown(true, boost.llMemorySizeLayout);
        // 6.0 is the total of the listed apps, and all of it starts selected. Deselecting the
        // first row leaves 2.0MB, so that row held 4.0MB. Deselecting the second row leaves 0.0MB
        // and hides the boost button.
        assertEquals("6.0", text(boost.tvMemorySize));
        assertEquals("6.0MB", text(boost.tvSelectMemorySize));
        RecyclerView list = boost.mRecycView;
        list.getChildAt(0).performClick();
        assertEquals("2.0MB", text(boost.tvSelectMemorySize));
        assertShown(true, boost.tvBooster);
        list.getChildAt(1).performClick();
        assertEquals("0.0MB", text(boost.tvSelectMemorySize));
        assertShown(false, boost.tvBooster);
    }

    @Test
    public void boostKillsTheSelectionAndShowsReleasedMemoryThenThePanel() throws Exception {
        runMapsAndChat();
        TouchMMBoostActivity boost = openBoost(home());
        // Deselecting the 2.0MB row leaves the first row's 4.0MB to be killed, which the result
        // reports as released.
        boost.mRecycView.getChildAt(1).performClick();
        click(boost, R.id.bj);
        assertTrue(boost.isFinishing());
        TouchMMBoosterResultActivity result = openNext();
        assertEquals("4.0MB", text(result.tvReleased));
        assertTrue(flag("memoryBoosterInterval"));
        idle(2000);
        assertShown(true, result.llMemoryBoosterTop);
        assertShown(true, result.llSmartClean);
        assertPanel(result, result.tvVideoSize, result.tvAudioSize, result.tvPictureSize);
    }

    @Test
    public void resultOpensTheToolsAndBackClosesEveryScreen() throws Exception {
        runMapsAndChat();
        MainActivity home = home();
        TouchMMBoostActivity boost = openBoost(home);
        click(boost, R.id.ny);
        assertEquals(TouchCCCoolerActivity.class.getName(), nextScreen());
        assertTrue(boost.isFinishing());
        click(openBoost(home), R.id.bj);
        TouchMMBoosterResultActivity result = openNext();
        click(result, R.id.oo);
        assertShown(false, result.llSmartClean);
        click(result, R.id.nt);
        assertEquals(TouchBBSaverActivity.class.getName(), nextScreen());
        assertTrue(result.isFinishing());
        // within the booster's interval home opens the result, with nothing released
        click(home, R.id.gi);
        // Inside the interval the home button reopens the result without a boost, so the released
        // row stays hidden.
        result = openNext();
        assertShown(false, result.llReleased);
        result.onBackPressed();
        // Back on the result also finishes home, so no screen stays open.
        assertTrue(home.isFinishing());
    }

    @Test
    public void runningAppsLeaveOutSystemOwnAndUnknownProcessesAndMergeByUid() throws Exception {
        runMapsAndChat();
        // This process shares uid 10061 with maps, so it joins that entry. The maps total becomes
        // 5 << 20 bytes, shown as 5MB.
        runApp("com.example.mapsync", 10061, 603, 1024, false);
        runApp("com.android.phone", 1001, 604, 512, true);
        runApp(AppConfig.getPackageName(), 10070, 605, 512, false);
        runApp("com.example.chat:push", 10062, 606, 512, false);
        // The phone process flagged as system, the app's own package and chat:push add no entries,
        // so only two apps are listed.
        List<AppInfoItem> apps = ProcessManager.getInstance().getRunningProcesses();
        assertEquals(2, apps.size());
        assertEquals("com.example.maps", apps.get(0).getName());
        assertEquals(5L << 20, apps.get(0).getMemory());
        assertEquals("com.example.chat", apps.get(1).getName());
        assertEquals(2L << 20, apps.get(1).getMemory());
    }

    @Test
    public void withNoRunningAppInstalledAppsAreListedAndAnEmptyListHasNoBoost() throws Exception {
        MainActivity home = home();
        TouchMMBoostActivity boost = openBoost(home);
        assertEquals("0.0", text(boost.tvMemorySize));
        click(boost, R.id.bj);
        assertShown(false, boost.tvBooster);
        // With an empty list the boost click starts nothing.
        assertNull(nextStarted());
        install("com.example.notes", 3072, false);
        // The system-flagged settings package is left out, so one row remains. Its 3072 shows up
        // as 3.0MB released.
        install("com.android.settings", 1024, true);
        boost = openBoost(home);
        assertEquals(1, boost.mRecycView.getChildCount());
        click(boost, R.id.bj);
        TouchMMBoosterResultActivity result = openNext();
        assertEquals("3.0MB", text(result.tvReleased));
    }
}
