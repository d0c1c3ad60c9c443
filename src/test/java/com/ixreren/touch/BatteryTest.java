/*
 * Drives the battery saver through its screens, on top of ToolsTestSupport. Each test starts from
 * the home screen, opens the saver, and checks what the saver and its result screen show after a
 * simulated battery broadcast. The @Before step starts the apps that runMapsAndChat sets up, so
 * the saver's scan has apps to list. The test clock steps animations through idle and runs out the
 * six-minute intervals. Shared state in EventBus, ProcessManager and the cached flags links one
 * screen's action to the next screen's assertions.
 */
package com.ixreren.touch;

import static org.junit.Assert.*;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;

import com.chris.touch.cleaner.R;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.disposables.Disposable;

import org.junit.Before;
import org.junit.Test;

/** Battery saver: level, scan, optimize, result. */
public class BatteryTest extends ToolsTestSupport {

    @Before
    public void runApps() throws Exception {
        runMapsAndChat();
    }

    /**
     * Clicks the home's saver button and takes the screen it started. One second then passes, so
     * later assertions see the screen after its opening animation.
     */
    private static TouchBBSaverActivity openSaver(MainActivity home) {
        click(home, R.id.g3);
        TouchBBSaverActivity saver = openNext();
        idle(1000);
        return saver;
    }

    @Test
    public void batteryBroadcastPostsLevelAndDegreesWhileTheSaverLives() {
        // Subscribes before the saver opens, so every BatteryState posted while the saver lives is
        // collected. Disposing at the end releases the subscription.
        List<BatteryState> states = new ArrayList<>();
        Disposable listening = EventBus.getDefault().observe(BatteryState.class).subscribe(states::add);
        TouchBBSaverActivity saver = openSaver(home());
        // The second argument is in tenths of a degree: 305 arrives as 30.5, as the next
        // assertions show.
        battery(20, 305);
        assertEquals(1, states.size());
        assertEquals(20, states.get(0).getLevel());
        assertEquals(30.5, states.get(0).getTemperature(), 0.001);
        idle(1000);
        assertEquals(saver.getString(R.string.eg), text(saver.tvBattery));
        // Once the screens are closed, the broadcast of 80 and 250 must not post a new
        // BatteryState, so the list stays at one.
        closeScreens();
        battery(80, 250);
        listening.dispose();
        assertEquals(1, states.size());
    }

    @Test
    public void saverScansToTheLevelThenListsDrainingAppsAndFollowsSelection() {
        battery(57, 305);
        TouchBBSaverActivity saver = openSaver(home());
        // With the level at 57, the scan ends showing 57 as the ratio text.
        assertEquals("57", text(saver.tvBatteryRotia));
        assertEquals(saver.getString(R.string.eh), text(saver.tvBatteryMessage));
        assertShown(true, saver.llBatteryTop);
        RecyclerView list = saver.mRecycView;
        assertEquals(3, list.getChildCount());
        assertShown(true, saver.tvOptimize);
        // Toggling rows 1 and 2 hides the optimize button, and toggling row 1 back shows it again.
        // The button therefore follows whether any row is still selected.
        list.getChildAt(1).performClick();
        list.getChildAt(2).performClick();
        assertShown(false, saver.tvOptimize);
        list.getChildAt(1).performClick();
        assertShown(true, saver.tvOptimize);
    }

    @Test
    public void optimizeClosesTheSelectionAndResultShowsPanelToolsAndInterval() {
        battery(57, 305);
        MainActivity home = home();
        TouchBBSaverActivity saver = openSaver(home);
        // One row is toggled off before optimizing. Afterwards ProcessManager reports a single
        // running process, the app left out of the selection.
        saver.mRecycView.getChildAt(2).performClick();
        click(saver, R.id.ob);
        assertTrue(saver.isFinishing());
        TouchBBSaverResultActivity result = openNext();
        assertEquals(1, ProcessManager.getInstance().getRunningProcesses().size());
        // Optimizing sets batterySaverIntercal at once, before the result's two-second animation
        // is idled.
        assertTrue(flag("batterySaverIntercal"));
        idle(2000);
        assertShown(true, result.llBatterySaverTop);
        assertShown(true, result.llSmartClean);
        assertPanel(result, result.tvVideoSize, result.tvAudioSize, result.tvPictureSize);
        click(result, R.id.oo);
        assertShown(false, result.llSmartClean);
        click(result, R.id.ny);
        assertEquals(TouchCCCoolerActivity.class.getName(), nextScreen());
        assertTrue(result.isFinishing());
        // within the interval home opens the result; six minutes on the flag is clear
        click(home, R.id.g3);
        result = openNext();
        result.onBackPressed();
        assertTrue(result.isFinishing());
        // Six minutes on the test clock is past the interval, so a timer must clear the flag.
        // idle(0) runs what became due.
        clock.advanceTimeBy(6, TimeUnit.MINUTES);
        idle(0);
        assertFalse(flag("batterySaverIntercal"));
    }

    @Test
    public void toolsOpenedFromClosingResultsStillLeaveTheirIntervalsAfterSixMinutes() {
        battery(57, 305);
        MainActivity home = home();
        // Chains the booster result's saver button, the saver's optimize, the saver result's
        // cooler button and the cooler's cool-down. Each result is destroyed after handing off, to
        // show the flags still clear when the screen that set them is gone.
        click(home, R.id.gi);
        click(openNext(), R.id.bj);
        TouchMMBoosterResultActivity boosted = openNext();
        click(boosted, R.id.nt);
        destroy(boosted);
        Activity saver = openNext();
        idle(1000);
        click(saver, R.id.ob);
        TouchBBSaverResultActivity saved = openNext();
        click(saved, R.id.ny);
        destroy(saved);
        click(openNext(), R.id.ce);
        openNext();
        // The cooler reached through a destroyed result still sets its own flag, which the same
        // six minutes must clear.
        assertTrue(flag("cpuCoolerIntercal"));
        clock.advanceTimeBy(6, TimeUnit.MINUTES);
        idle(0);
        assertFalse(flag("batterySaverIntercal"));
        assertFalse(flag("cpuCoolerIntercal"));
    }
}
