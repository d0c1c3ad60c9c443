/*
 * Sends app messages through TouchApplication and checks what each does: the activity it starts,
 * what that screen shows and the messages it sends on. send() idles the main looper so a message
 * is handled at once, and open() builds the activity from the intent the message started, so its
 * extras arrive. record() logs later messages as what:obj strings for membership checks, and
 * shown() reads an interstitial's state from AdManager.
 */
package com.ixreren.touch;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ShortcutManager;
import android.net.Uri;
import android.os.BatteryManager;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chris.touch.cleaner.R;
import com.google.android.gms.ads.AdView;
import com.ixreren.touch.receiver.UnInstallReceiver;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;

/** The app messages and the screens they open. */
@RunWith(RobolectricTestRunner.class)
public class MessagesTest {
    /**
     * The application Robolectric built, as the app's own class.
     */
    private final TouchApplication app = (TouchApplication) RuntimeEnvironment.getApplication();
    private final List<String> seen = new ArrayList<String>();

    /** Records "what:obj" of later messages, before the screens alive now get them. */
    private void record() {
        app.addMessageTarget(msg -> seen.add(msg.what + ":" + msg.obj));
    }

    /**
     * arg2 carries an extra number, such as the ad type 3 that the smart monitor reads back as an
     * extra.
     */
    private void send(int what, int arg2, Object obj) {
        Message msg = Message.obtain();
        msg.what = what;
        msg.arg2 = arg2;
        msg.obj = obj;
        app.sendMessage(msg);
        // Runs the handlers due now, so the message is handled before the caller asserts.
        idle(0);
    }

    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private <T extends Activity> T open(Class<T> type) {
        // The oldest started intent not yet read; if nothing was started it is null and the next
        // line throws.
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static boolean shown(AdPlacement interstitial) throws Exception {
        // An interstitial that is no longer loaded counts as shown.
        return !((InterstitialAd) AdManager.getInstance().get(interstitial)).isLoaded();
    }

    @Test
    public void triggerShakesThenClosesOnTap() throws Exception {
        ShadowChoreographer.setPaused(true); // frames follow the clock, so the shake can be seen
        // The na button on the home screen starts the trigger screen.
        Robolectric.buildActivity(MainActivity.class).setup().get().findViewById(R.id.na).performClick();
        TriggerActivity trigger = open(TriggerActivity.class);
        View icon = trigger.findViewById(R.id.h0), overlay = trigger.findViewById(R.id.h1);
        assertTrue(shown(AdPlacement.TRIGGER));
        // Two 300 ms steps give the paused choreographer frames in which the icon has turned.
        idle(300);
        idle(300);
        assertNotEquals(0f, icon.getRotation(), 0f);
        // 7900 ms after opening the overlay is still hidden; by 8000 ms it shows, with the icon's
        // background from g6.
        idle(7300);
        assertFalse(overlay.isShown());
        idle(100);
        assertTrue(overlay.isShown());
        assertEquals(R.drawable.g6, shadowOf(icon.getBackground()).getCreatedFromResId());
        overlay.performClick();
        assertTrue(trigger.isFinishing());

        TriggerActivity second = Robolectric.buildActivity(TriggerActivity.class).setup().get();
        // The i7 message closes a trigger screen that is already open.
        app.sendMessage(R.id.i7);
        idle(20); // a frame lifts the paused choreographer's layout barrier
        assertTrue(second.isFinishing());
    }

    @Test
    public void autoCleanShowsSizeAndResultThenCloses() throws Exception {
        send(R.id.hl, 0, null);
        TouchAutoCleanActivity screen = open(TouchAutoCleanActivity.class);
        // The size must have a nonzero first digit and a decimal part, then MB and a space: 12.5MB
        // passes, 0.5MB does not.
        assertTrue(((TextView) screen.findViewById(R.id.b8)).getText().toString().matches("[1-9]\\d*\\.\\d+MB "));
        View result = screen.findViewById(R.id.g9);
        // At most 50 rounds of 20 ms real sleep and 100 ms of looper time, one second of waiting
        // and five of clock.
        for (int i = 0; i < 50 && !result.isShown(); i++) {
            Thread.sleep(20); // the animation loads off the main thread
            idle(100);
        }
        assertTrue(result.isShown());
        assertEquals(1, ((ViewGroup) screen.findViewById(R.id.a4)).getChildCount());
        // Recording starts here, so the close click's messages are among those checked.
        record();
        screen.findViewById(R.id.bx).performClick();
        idle(0);
        assertTrue(screen.isFinishing());
        // The last message's obj is the placement itself, compared by its string form.
        assertTrue(seen.containsAll(Arrays.asList(R.id.hk + ":null", R.id.hr + ":null", R.id.hx + ":" + AdPlacement.AUTO_CLEAN_CLOSE)));
    }

    @Test
    public void appScreenShowsItsEntranceAdAndCloses() throws Exception {
        // The i1 message carries a placement key; for SWIPE_CLOSE the screen shows that
        // interstitial and stays until the i0 message closes it.
        send(R.id.i1, 0, AdPlacement.SWIPE_CLOSE.getKey());
        TouchAppActivity screen = open(TouchAppActivity.class);
        assertTrue(shown(AdPlacement.SWIPE_CLOSE));
        assertFalse(screen.isFinishing());
        send(R.id.i0, 0, null);
        assertTrue(screen.isFinishing());

        // For the key boost, an AdView is added as the last child of the content view.
        send(R.id.i1, 0, "boost");
        screen = open(TouchAppActivity.class);
        ViewGroup content = (ViewGroup) screen.findViewById(android.R.id.content);
        assertTrue(content.getChildAt(content.getChildCount() - 1) instanceof AdView);
        screen.onBackPressed();
        assertTrue(screen.isFinishing());
        // Started without an i1 message's intent, the screen finishes at once.
        assertTrue(Robolectric.buildActivity(TouchAppActivity.class).setup().get().isFinishing());
    }

    @Test
    public void smartMonitorShowsViewAdAndChargingShowsBattery() {
        send(R.id.hj, 3, AdPlacement.APP_OUTER_AD.getKey());
        TouchSmartMonitorActivity monitor = open(TouchSmartMonitorActivity.class);
        assertEquals(3, monitor.getIntent().getIntExtra("ad_type", 0));
        idle(0);
        assertTrue(((ViewGroup) monitor.findViewById(R.id.msg_ad_container)).getChildAt(0).isShown());
        monitor.findViewById(R.id.msg_close).performClick();
        assertTrue(monitor.isFinishing());
        send(R.id.hj, 0, AdPlacement.TRIGGER.getKey()); // an interstitial has no view
        assertTrue(open(TouchSmartMonitorActivity.class).isFinishing());

        // The sticky broadcast is kept for later receivers: level 57, and temperature 305 tenths,
        // shown as 30.5 °C.
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, 57).putExtra(BatteryManager.EXTRA_TEMPERATURE, 305));
        send(R.id.ia, 0, null);
        TouchSmChargingActivity charging = open(TouchSmChargingActivity.class);
        idle(0);
        assertEquals("Battery 57% Temperature 30.5 °C", ((TextView) charging.findViewById(R.id.msg_battery_level)).getText()
                + " " + ((TextView) charging.findViewById(R.id.msg_battery_temperature)).getText());
        // A second charging message while that screen is up starts nothing.
        send(R.id.ia, 0, null);
        assertNull(shadowOf(app).getNextStartedActivity());
        charging.findViewById(R.id.msg_close).performClick();
        assertTrue(charging.isFinishing());
    }

    @Test
    public void shortcutOnlyAfterTwoHoursAndOnce() {
        ShortcutManager shortcuts = app.getSystemService(ShortcutManager.class);
        // Before two hours have passed the shortcut message pins nothing; 7200000 ms below is
        // those two hours.
        send(R.id.ig, 0, null);
        assertTrue(shortcuts.getPinnedShortcuts().isEmpty());
        idle(7200000);
        // Two messages after two hours still give a single pin.
        send(R.id.ig, 0, null);
        send(R.id.ig, 0, null);
        assertEquals(1, shadowOf(app).getBroadcastIntents().size()); // the launcher's pinned callbacks
        Intent target = shortcuts.getPinnedShortcuts().get(0).getIntent();
        assertEquals(ShortCutActivity.class.getName(), target.getComponent().getClassName());
        // The shortcut's screen finishes at once and starts the home screen.
        assertTrue(Robolectric.buildActivity(ShortCutActivity.class, target).setup().get().isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void shortcutNotWhenItsPlacementIsOff() {
        // The switch key is shortcut_enabled_ plus the FUNCTION_SHORTCUT value; false stops the
        // pin even after two hours.
        app.getSharedPreferences("prefs", 0).edit()
                .putBoolean("shortcut_enabled_" + AdPlacement.FUNCTION_SHORTCUT.getValue(), false).commit();
        idle(7200000);
        send(R.id.ig, 0, null);
        assertTrue(app.getSystemService(ShortcutManager.class).getPinnedShortcuts().isEmpty());
    }

    @Test
    public void packageChangesAndSwipeMessagesUseTheirAds() {
        record();
        // An added and a removed package give two tracker events and an hq message each, with the
        // install and uninstall placements.
        new UnInstallReceiver().onReceive(app, new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:a.b")));
        new UnInstallReceiver().onReceive(app, new Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:a.b")));
        idle(0);
        assertEquals(2, app.getInstallTracker().getEvents().size());
        assertTrue(seen.containsAll(Arrays.asList(R.id.hq + ":" + AdPlacement.APP_INSTALL, R.id.hq + ":" + AdPlacement.APP_UNINSTALL)));

        List<View> posted = new ArrayList<View>();
        // The i5 message posts the SWIPE ad's own view on the EventBus.
        EventBus.getDefault().observe(View.class).subscribe(posted::add);
        View swipe = AdManager.getInstance().get(AdPlacement.SWIPE).getView();
        send(R.id.i5, 0, null);
        assertSame(swipe, posted.get(0));
        // The ht message is followed by an hx message with the SWIPE_CLOSE_OLD placement.
        send(R.id.ht, 0, null);
        assertTrue(seen.contains(R.id.hx + ":" + AdPlacement.SWIPE_CLOSE_OLD));
    }

    @Test
    public void reviewOpensTheStorePage() {
        // The j8 message opens the market details page of the app's own package.
        send(R.id.j8, 0, null);
        Intent store = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=" + app.getPackageName(), store.getDataString());
    }
}
