/*
 * Tests the home screen: the memory and storage gauges, media totals cached and refreshed by
 * events, and the buttons and panels that open each tool. It also covers the six-minute result
 * intervals, the drawer with about, rating and feedback, the back-press exit, and the pager with
 * its ad. Fake system values come from HomeTestSupport: CACHE, MEDIA, CLOCK, install, media and
 * file. The checks read views, stored cache values and the starts the home records, taken one at a
 * time with nextStarted.
 */
package com.ixreren.touch;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.Intent;
import android.view.*;
import com.chris.touch.cleaner.R;
import com.google.android.gms.ads.AdView;
import com.ixreren.touch.layout_pro.RoundIndicatorView;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.robolectric.shadows.*;

public class HomeTest extends HomeTestSupport {

    /**
     * Reads the number the RoundIndicatorView with that id currently shows.
     */
    private static int gauge(MainActivity home, int id) {
        return ((RoundIndicatorView) home.findViewById(id)).getCurrentNum();
    }

    /**
     * Class name of the next recorded start. It throws if nothing was started, so each call must
     * follow a click that starts a screen.
     */
    private static String opened() {
        return nextStarted().getComponent().getClassName();
    }

    @Test
    public void gaugesShowMemoryAndStorageInUse() {
        MainActivity home = home();
        idle(1500);
        // 3.0GB of 4.0GB gives 75, and 16.0GB of 64.0GB gives 25. The memory ratio is also cached
        // as SPmemoryRatio and passed to the booster as the memoryRatio extra.
        assertEquals("3.0GB /4.0GB", text(home, R.id.o9));
        assertEquals(75, gauge(home, R.id.hb));
        assertEquals("16.0GB /64.0GB", text(home, R.id.op));
        assertEquals(25, gauge(home, R.id.mg));
        assertEquals(75, CACHE.getInt("SPmemoryRatio", 0));
        click(home, R.id.gi);
        assertEquals(75, nextStarted().getIntExtra("memoryRatio", 0));
    }

    @Test
    public void mediaTotalsAreStoredAndReloadOnTheirEvents() throws Exception {
        media();
        home();
        assertEquals("2 ", CACHE.getString("imageFolders"));
        assertEquals("1.50 KB ", CACHE.getString("audioSize"));
        assertEquals("2.00 KB ", CACHE.getString("videoSize"));
        // With no running app, SPisAppInfoList is stored false. It turns true once a process for
        // an installed package is reported.
        assertFalse(CACHE.getBoolean("SPisAppInfoList", true));

        // Keeps only the first image folder, swaps audio to one 2048-byte file and video to one
        // 3072-byte file. The totals after the events therefore read 1, 2.00 KB and 3.00 KB.
        MEDIA.put("images", new Object[][]{MEDIA.get("images")[0]});
        MEDIA.put("audio", new Object[][]{{"/b.mp3", "A", "B", 2048L}});
        MEDIA.put("video", new Object[][]{{file("Movies/v.mp4", 3072)}});
        EventBus.getDefault().post(new ImageFolderEvent());
        EventBus.getDefault().post(new AudioFileEvent());
        EventBus.getDefault().post(new VideoFileEvent());
        // The totals are stored by work the events trigger, and idle(100) lets it run before the
        // cache is read.
        idle(100);
        assertEquals("1 ", CACHE.getString("imageFolders"));
        assertEquals("2.00 KB ", CACHE.getString("audioSize"));
        assertEquals("3.00 KB ", CACHE.getString("videoSize"));

        install("com.example.maps", "1", 0);
        // A running process for the installed package, with uid 10061, is enough for the next home
        // to store SPisAppInfoList true.
        ActivityManager.RunningAppProcessInfo maps = new ActivityManager.RunningAppProcessInfo("com.example.maps", 601, null);
        maps.uid = 10061;
        shadowOf((ActivityManager) app().getSystemService(Activity.ACTIVITY_SERVICE)).setProcesses(Arrays.asList(maps));
        home();
        assertTrue(CACHE.getBoolean("SPisAppInfoList", false));
    }

    @Test
    public void toolButtonsAndPanelsOpenTheirScreens() {
        MainActivity home = home();
        // Buttons and screens are paired by index; the last, R.id.na, opens TriggerActivity.
        int[] buttons = {R.id.gi, R.id.ga, R.id.g3, R.id.gd, R.id.g2, R.id.ja, R.id.jb, R.id.j_, R.id.ox, R.id.na};
        Class<?>[] screens = {TouchMMBoostActivity.class, TouchCCCoolerActivity.class, TouchBBSaverActivity.class,
                JFilesCleanActivity.class, AdvancedCleaningActivity.class, PictureManagerActivity.class,
                TouchVideoManagerActivity.class, AudioManagerActivity.class, AppManagerActivity.class, TriggerActivity.class};
        assertEquals(View.VISIBLE, home.ivRed.getVisibility());
        for (int i = 0; i < buttons.length; i++) {
            click(home, buttons[i]);
            assertEquals(screens[i].getName(), opened());
        }
        // After the clicks ivRed is invisible, and a new home keeps it so because the value is
        // cached.
        assertEquals(View.INVISIBLE, home.ivRed.getVisibility());
        home = home();
        assertEquals(View.INVISIBLE, home.ivRed.getVisibility());
        // A down and up touch on each panel opens screen i * 3: index 0, the booster, then index
        // 3, the junk cleaner.
        int[] panels = {R.id.gh, R.id.gv};
        for (int i = 0; i < 2; i++) {
            View panel = home.findViewById(panels[i]);
            panel.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
            panel.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1, 1, 0));
            assertEquals(screens[i * 3].getName(), opened());
        }
    }

    @Test
    public void withinSixMinutesOfItsRunAToolOpensItsResult() {
        MainActivity home = home();
        int[] buttons = {R.id.gi, R.id.ga, R.id.g3, R.id.gd};
        String[] flags = {"memoryBoosterInterval", "cpuCoolerIntercal", "batterySaverIntercal", "junkFilesIntercal"};
        Class<?>[] results = {TouchMMBoosterResultActivity.class, TouchCCCoolerResultActivity.class,
                TouchBBSaverResultActivity.class, JFilesCleanActivity.class};
        for (int i = 0; i < 4; i++) {
            click(home, buttons[i]);
            // Consumes the tool's start, so the next loop reads only result starts.
            nextStarted();
            CACHE.putBoolean(flags[i], true); // as the tool's run does
        }
        // Five minutes in, all four tools still open their result. Only the junk cleaner's result
        // is its own screen, marked by the junkFilesResult extra.
        CLOCK.advanceTimeBy(5, TimeUnit.MINUTES);
        idle(100);
        for (int i = 0; i < 4; i++) {
            click(home, buttons[i]);
            Intent result = nextStarted();
            assertEquals(results[i].getName(), result.getComponent().getClassName());
            assertEquals(i == 3, result.getBooleanExtra("junkFilesResult", false));
        }
        // One more minute, six in all, clears every flag.
        CLOCK.advanceTimeBy(1, TimeUnit.MINUTES);
        idle(100);
        for (String flag : flags) {
            assertFalse(CACHE.getBoolean(flag, true));
        }
    }

    @Test
    public void drawerOpensAboutFeedbackAndRate() throws Exception {
        MainActivity home = home();
        click(home, R.id.ba);
        // frames lets the drawer animation finish, after which the content is scaled to 0.8.
        frames(home);
        assertTrue(home.mDrawerLayout.isDrawerOpen(Gravity.START));
        assertEquals(0.8f, home.mDrawerLayout.getChildAt(0).getScaleX(), 0.01f);
        click(home, R.id.kf);
        AboutUsActivity about = openNext();
        assertEquals("Phone Cleaner", text(about, R.id.about_app_name));
        assertEquals("Version 1.0", text(about, R.id.about_version));
        click(about, R.id.ba);
        assertTrue(about.isFinishing());

        click(home, R.id.ko);
        // R.id.ko shows a dialog first, dismissed so that the rating dialog from RatingEvent
        // becomes the latest.
        ShadowAlertDialog.getLatestAlertDialog().dismiss();
        EventBus.getDefault().post(new RatingEvent());
        idle(100);
        AlertDialog rate = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(rate.isShowing());
        rate.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle(100);
        // The positive button stores isRating and opens the market page for the app's package. A
        // later RatingEvent then shows no new dialog.
        assertTrue(CACHE.getBoolean("isRating", false));
        assertEquals("market://details?id=" + app().getPackageName(), nextStarted().getDataString());
        EventBus.getDefault().post(new RatingEvent());
        idle(100);
        assertSame(rate, ShadowAlertDialog.getLatestAlertDialog());
        click(home, R.id.kk);
        Intent mail = nextStarted();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto", mail.getData().getScheme());
        shadowOf(app()).checkActivities(true); // a device with no mail app
        // With no activity to take the mailto intent, the click starts nothing.
        click(home, R.id.kk);
        assertNull(nextStarted());
    }

    @Test
    public void backClosesTheDrawerThenLeavesOnASecondPressWithinTwoSeconds() throws Exception {
        MainActivity home = home();
        click(home, R.id.ba);
        frames(home);
        int toasts = ShadowToast.shownToastCount();
        // The first back only closes the open drawer, with no toast.
        home.onBackPressed();
        frames(home);
        assertFalse(home.mDrawerLayout.isDrawerVisible(Gravity.START));
        assertEquals(toasts, ShadowToast.shownToastCount());
        // The second back shows the R.string.an toast. Past two seconds, the third shows it again
        // instead of leaving, and only a fourth within the window finishes home.
        home.onBackPressed();
        assertEquals(app().getString(R.string.an), ShadowToast.getTextOfLatestToast());
        Thread.sleep(2100); // the window is on the wall clock, which Robolectric does not advance
        home.onBackPressed();
        assertEquals(toasts + 2, ShadowToast.shownToastCount());
        assertFalse(home.isFinishing());
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }

    @Test
    public void pagerShowsTheOtherArrowAndTheHomeAd() {
        MainActivity home = home();
        // Page 1 shows only the right arrow and page 0 only the left, each after a second of
        // animation.
        home.mViewPager.setCurrentItem(1);
        idle(1000);
        assertEquals(View.GONE, home.llLeft.getVisibility());
        assertEquals(View.VISIBLE, home.llRight.getVisibility());
        home.mViewPager.setCurrentItem(0);
        idle(1000);
        assertEquals(View.VISIBLE, home.llLeft.getVisibility());
        assertEquals(View.GONE, home.llRight.getVisibility());
        // The ad view is the first child of R.id.kg.
        assertTrue(((ViewGroup) home.findViewById(R.id.kg)).getChildAt(0) instanceof AdView);
        // opened again, the home ad moves to the new screen
        assertTrue(((ViewGroup) home().findViewById(R.id.kg)).getChildAt(0) instanceof AdView);
    }
}
