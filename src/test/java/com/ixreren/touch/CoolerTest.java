/*
 * Checks the CPU cooler: the temperature it reads from the battery broadcast, the list of apps to
 * close, the cool-down and its result. It also checks that leaving during the scan stops the
 * animation. Before each test the battery reports 412, read as 41.2, and the sample apps are
 * started.
 */
package com.ixreren.touch;

import static org.junit.Assert.*;

import android.support.v7.widget.RecyclerView;

import com.chris.touch.cleaner.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowChoreographer;

/** CPU cooler: temperature, scan, cool down, result. */
public class CoolerTest extends ToolsTestSupport {

    @Before
    public void runApps() throws Exception {
        // 412 is in tenths of a degree, giving the 41.2 reading.
        battery(57, 412);
        runMapsAndChat();
    }

    private static TouchCCCoolerActivity openCooler(MainActivity home) {
        click(home, R.id.ga);
        return openNext();
    }

    @Test
    public void scanShowsTemperatureListsAppsToCloseAndFollowsSelection() throws Exception {
        TouchCCCoolerActivity cooler = openCooler(home());
        // By the time openCooler returns, the scan animation is over and hidden.
        assertShown(false, cooler.lottieAnimationView);
        assertEquals("41.2", text(cooler.tvCoolerRotia));
        RecyclerView list = cooler.mRecycView;
        assertEquals(3, list.getChildCount());
        assertShown(true, cooler.coolerDown);
        // Toggling rows 1 and 2 hides coolDown, and toggling row 2 back shows it. This is the same
        // selection rule as the saver.
        list.getChildAt(1).performClick();
        list.getChildAt(2).performClick();
        assertShown(false, cooler.coolerDown);
        list.getChildAt(2).performClick();
        assertShown(true, cooler.coolerDown);
    }

    @Test
    public void coolDownClosesTheSelectionAndResultShowsThePanel() throws Exception {
        TouchCCCoolerActivity cooler = openCooler(home());
        cooler.mRecycView.getChildAt(2).performClick();
        click(cooler, R.id.ce);
        assertTrue(cooler.isFinishing());
        TouchCCCoolerResultActivity result = openNext();
        // One process remains after the cool-down: the app whose row was toggled off.
        assertEquals(1, ProcessManager.getInstance().getRunningProcesses().size());
        assertTrue(flag("cpuCoolerIntercal"));
        idle(2000);
        assertShown(true, result.llCpuCoolerTop);
        assertShown(true, result.llSmartClean);
        assertPanel(result, result.tvVideoSize, result.tvAudioSize, result.tvPictureSize);
        click(result, R.id.oo);
        assertShown(false, result.llSmartClean);
        result.onBackPressed();
        assertTrue(result.isFinishing());
    }

    @Test
    public void backOrTitleBackDuringTheScanCancelsItAndCloses() throws Exception {
        MainActivity home = home();
        ShadowChoreographer.setPaused(true); // frames wait for the clock: the scan keeps playing
        TouchCCCoolerActivity cooler = openCooler(home);
        // With frames paused the animation is still running when back is pressed, so the test can
        // see the cancel stop it.
        assertTrue(cooler.lottieAnimationView.isAnimating());
        cooler.onBackPressed();
        assertFalse(cooler.lottieAnimationView.isAnimating());
        assertTrue(cooler.isFinishing());
        cooler = openCooler(home);
        // The click on R.id.ba must stop the animation and close the screen just as the back key
        // did.
        click(cooler, R.id.ba);
        assertFalse(cooler.lottieAnimationView.isAnimating());
        assertTrue(cooler.isFinishing());
    }
}
