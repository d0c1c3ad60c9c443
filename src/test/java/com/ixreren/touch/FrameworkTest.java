/*
 * Runs under Robolectric with the real TouchApplication, without the tool support classes, to
 * check the wiring the screens rely on. It covers what the app registers and starts, how app
 * messages reach the app and the newest live screen, and bound clicks reaching onViewClicked. It
 * also covers cached values surviving a restart, EventBus filtering by class, and streams tied to
 * a screen's lifecycle. Each test builds the activities it needs and drains the main looper to run
 * posted work.
 */
package com.ixreren.touch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.View;

import com.chris.touch.cleaner.R;

import java.util.concurrent.TimeUnit;

import io.reactivex.observers.TestObserver;
import io.reactivex.subjects.PublishSubject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

/**
 * The application start, the app's messages, the base screens, CleanerCache and the
 * EventBus.
 */
@RunWith(RobolectricTestRunner.class)
public class FrameworkTest {

    /**
     * The application instance Robolectric started for the test, so its modules and started
     * services can be read.
     */
    private final TouchApplication app = (TouchApplication) RuntimeEnvironment.getApplication();

    /**
     * Pops the next activity start recorded on the app. It throws a NullPointerException if
     * nothing was started.
     */
    private String startedActivity() {
        return shadowOf(app).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    @Config(qualifiers = "fr-rFR")
    public void appStartsWithItsModulesServicesAndLanguage() throws Exception {
        // Under the fr-rFR qualifier the settings module reports fr-FR, and the ad module's config
        // is disabled.
        assertSame(app, ActionContext.get());
        assertTrue(app.getModule("logger_module") instanceof LoggerModule);
        assertFalse(app.getAdModule().getConfig().isEnabled());
        assertTrue(app.getService("keep_live_service") instanceof KeepLiveService);
        assertEquals(TouchMssiService.class.getName(),
                shadowOf(app).getNextStartedService().getComponent().getClassName());
        assertEquals("fr-FR", app.getSettingsModule().getLanguage());
    }

    @Test
    public void messagesReachTheAppAndTheLiveScreenAfterTheirDelay() {
        long opened = SystemClock.uptimeMillis();
        TriggerActivity trigger = Robolectric.buildActivity(TriggerActivity.class,
                new Intent(app, TriggerActivity.class)).setup().get();
        View overlay = trigger.findViewById(R.id.h1);
        // R.id.hl sent to the app starts TouchAutoCleanActivity once the looper runs.
        app.sendMessage(R.id.hl);
        ShadowLooper.idleMainLooper();
        assertEquals(TouchAutoCleanActivity.class.getName(), startedActivity());
        // the screen's R.id.i8 is due 8 s after it opened
        ShadowLooper.idleMainLooper(opened + 7800 - SystemClock.uptimeMillis(), TimeUnit.MILLISECONDS);
        assertEquals(View.GONE, overlay.getVisibility());
        ShadowLooper.idleMainLooper(400, TimeUnit.MILLISECONDS);
        assertEquals(View.VISIBLE, overlay.getVisibility());
    }

    @Test
    public void boundViewClickReachesOnViewClicked() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The bound field rlAboutUs is the very view with id R.id.kf. Its click opens
        // AboutUsActivity after the looper runs.
        assertSame(home.findViewById(R.id.kf), home.rlAboutUs);
        home.rlAboutUs.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(AboutUsActivity.class.getName(), startedActivity());
    }

    @Test
    public void cachedValueOutlivesAnAppRestart() throws Exception {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(View.VISIBLE, home.ivRed.getVisibility());
        // The value this click caches must reach the preferences file, not only memory, to survive
        // the restart below.
        home.findViewById(R.id.na).performClick();
        ShadowLooper.idleMainLooper();

        // a new process: a new app whose preferences are read again from their file
        ReflectionHelpers.setStaticField(Class.forName("android.app.ContextImpl"), "sSharedPrefsCache", null);
        // A fresh TouchApplication on the same base context runs onCreate again, so the home built
        // next reads the value anew.
        TouchApplication restarted = new TouchApplication();
        restarted.attachBaseContext(app.getBaseContext());
        restarted.onCreate();

        home = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(View.INVISIBLE, home.ivRed.getVisibility());
    }

    @Test
    public void eventReachesOnlyTheObserversOfItsClass() {
        TestObserver<MemoryRatioEvent> ratios = EventBus.getDefault().observe(MemoryRatioEvent.class).test();
        TestObserver<ShowViewEvent> views = EventBus.getDefault().observe(ShowViewEvent.class).test();
        // Only the MemoryRatioEvent observer gets the posted event, and the ShowViewEvent one sees
        // nothing. Both are disposed so they stop listening on the shared default bus.
        MemoryRatioEvent event = new MemoryRatioEvent(1, 4);
        EventBus.getDefault().post(event);
        ratios.assertValue(event);
        views.assertNoValues();
        ratios.dispose();
        views.dispose();
    }

    @Test
    public void messageGoesToNewestLiveScreenAndStopsWhereHandled() {
        TouchAutoCleanActivity older = Robolectric.buildActivity(TouchAutoCleanActivity.class).setup().get();
        TouchAutoCleanActivity newer = Robolectric.buildActivity(TouchAutoCleanActivity.class).setup().get();
        // A third screen is created and destroyed before the message, so a destroyed screen must
        // not be the one that takes it.
        Robolectric.buildActivity(TouchAutoCleanActivity.class).setup().destroy();
        app.sendEvent(R.id.hk);
        ShadowLooper.idleMainLooper();
        // Only the newer screen finishes, so the message stops at the first live screen that
        // handles it.
        assertTrue(newer.isFinishing());
        assertFalse(older.isFinishing());
    }

    @Test
    public void boundStreamsEndAtTheirLifecycleEvent() {
        ActivityController<TriggerActivity> screen = Robolectric.buildActivity(TriggerActivity.class).setup();
        PublishSubject<Integer> source = PublishSubject.create();
        // build() with no event ends at pause, while buildWith and bindUntilEvent end at DESTROY.
        TestObserver<Integer> untilPause = source.takeUntil(screen.get().<Integer>build()).test();
        TestObserver<Integer> untilDestroy =
                source.takeUntil(screen.get().<Integer>buildWith(LifecycleEvent.DESTROY)).test();
        TestObserver<Integer> composed =
                source.compose(screen.get().<Integer>bindUntilEvent(LifecycleEvent.DESTROY)).test();
        screen.pause();
        source.onNext(1);
        // The value sent after pause reaches only the two DESTROY-bound streams. After destroy all
        // three have completed, and 2 is never delivered.
        untilPause.assertResult();
        screen.stop().destroy();
        source.onNext(2);
        untilDestroy.assertResult(1);
        composed.assertResult(1);
    }
}
