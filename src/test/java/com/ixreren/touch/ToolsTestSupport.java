/*
 * A base class that fakes the device for the memory, CPU and battery tool tests. resetDevice()
 * clears the static process tables, sets the memory figures and routes Rx and AsyncTask work
 * before each test. runApp() and install() add packages and processes, which ProcessShadow serves
 * to the app and removes on a kill. open() and its helpers start screens from the intents the app
 * starts and keep their controllers, which closeScreens() closes after the test.
 */
package com.ixreren.touch;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.*;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.content.Intent;
import android.content.pm.*;
import android.os.*;
import android.view.View;
import android.widget.TextView;

import com.chris.touch.cleaner.R;

import java.io.*;
import java.time.Duration;
import java.util.*;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.*;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.*;
import org.robolectric.shadows.ShadowActivityManager;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/**
 * The device of the memory, CPU and battery tool tests: 1 of 4 GB free, running apps with their
 * private memory, which a kill frees. Rx and AsyncTask work runs at once, Rx's six-minute timers
 * on clock.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ToolsTestSupport.ProcessShadow.class)
public abstract class ToolsTestSupport {
    /**
     * Private memory in KB by pid: what the memory shadow reports and what a kill frees.
     */
    static final Map<Integer, Integer> PRIVATE_KB = new HashMap<>();
    /**
     * Returned as is by getRunningAppProcesses, so a process a kill removes is gone from later
     * calls.
     */
    static final List<RunningAppProcessInfo> PROCESSES = new ArrayList<>();
    /**
     * Controllers of every screen open() started.
     */
    static final List<ActivityController<?>> SCREENS = new ArrayList<>();
    /**
     * Rx's computation scheduler during a test: timers on it fire only when a test advances this
     * clock.
     */
    static TestScheduler clock;

    @Implements(ActivityManager.class)
    public static class ProcessShadow extends ShadowActivityManager {
        @Override
        @Implementation
        protected List<RunningAppProcessInfo> getRunningAppProcesses() {
            return PROCESSES;
        }

        @Implementation
        protected Debug.MemoryInfo[] getProcessMemoryInfo(int[] pids) {
            Debug.MemoryInfo info = new Debug.MemoryInfo();
            // Only the first pid is read and one entry returned; the pid must be one runApp
            // registered, since a missing one unboxes null.
            info.otherPrivateDirty = PRIVATE_KB.get(pids[0]);
            return new Debug.MemoryInfo[] {info};
        }

        @Override
        @Implementation
        protected void killBackgroundProcesses(String packageName) {
            ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
            getMemoryInfo(memory);
            // A copy is iterated because matches are removed from the list itself.
            for (RunningAppProcessInfo process : new ArrayList<>(PROCESSES)) {
                // Names match up to the first colon, so a process named as the package plus
                // :remote dies with it; each adds its KB times 1024, so 4096 KB frees 4194304
                // bytes.
                if (process.processName.split(":")[0].equals(packageName) && PROCESSES.remove(process)) {
                    memory.availMem += PRIVATE_KB.get(process.pid) * 1024L;
                }
            }
            // Stored so later getMemoryInfo calls see the raised figure.
            setMemoryInfo(memory);
        }
    }

    @Before
    public void resetDevice() {
        // A fresh clock each test, so time moved in one test does not carry over.
        clock = new TestScheduler();
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
        // AsyncTask work runs inline when executed.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        shadowOf(app()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        PRIVATE_KB.clear();
        PROCESSES.clear();
        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        // 4L << 30 bytes is 4 GB in all; 1L << 30 is 1 GB free.
        memory.totalMem = 4L << 30;
        memory.availMem = 1L << 30;
        shadowOf((ActivityManager) app().getSystemService(Activity.ACTIVITY_SERVICE)).setMemoryInfo(memory);
    }

    @After
    public void closeScreens() {
        for (ActivityController<?> screen : SCREENS) {
            // Screens still open at the end are closed so none outlives its test.
            screen.close();
        }
        SCREENS.clear();
        RxJavaPlugins.reset();
    }

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Installs a package whose file holds kb (a system one if flagged). */
    static void install(String name, int kb, boolean system) throws IOException {
        PackageInfo info = new PackageInfo();
        info.packageName = name;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = name;
        info.applicationInfo.flags = system ? ApplicationInfo.FLAG_SYSTEM : 0;
        File apk = File.createTempFile(name, ".apk");
        apk.deleteOnExit();
        try (RandomAccessFile file = new RandomAccessFile(apk, "rw")) {
            // setLength gives the file kb times 1024 bytes without writing them: 4096 KB makes a 4
            // MB file.
            file.setLength(kb * 1024L);
        }
        info.applicationInfo.sourceDir = apk.getPath();
        shadowOf(app().getPackageManager()).installPackage(info);
    }

    /** Installs the package and runs a process of that name holding kb of private memory. */
    static void runApp(String name, int uid, int pid, int kb, boolean system) throws IOException {
        // The package is the process name before any colon, and its file is as large as the
        // process memory.
        install(name.split(":")[0], kb, system);
        RunningAppProcessInfo process = new RunningAppProcessInfo(name, pid, null);
        process.uid = uid;
        PROCESSES.add(process);
        PRIVATE_KB.put(pid, kb);
    }

    /** Maps (4 MB) runs, then chat (2 MB). */
    static void runMapsAndChat() throws IOException {
        // pids 601 and 602 key PRIVATE_KB; the uids are 10061 and 10062.
        runApp("com.example.maps", 10061, 601, 4096, false);
        runApp("com.example.chat", 10062, 602, 2048, false);
    }

    /** The sticky battery broadcast: level, and temperature in tenths of a degree. */
    static void battery(int level, int temperature) {
        // Sticky, so receivers registered later still get it; idle(0) lets the ones registered now
        // run.
        app().sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra("level", level).putExtra("temperature", temperature));
        idle(0);
    }

    static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    static void click(Activity screen, int id) {
        screen.findViewById(id).performClick();
        idle(100);
    }

    static Intent nextStarted() {
        // The oldest started intent not yet read; null when there is none, and nextScreen and open
        // then throw.
        return shadowOf(app()).getNextStartedActivity();
    }

    static String nextScreen() {
        return nextStarted().getComponent().getClassName();
    }

    static MainActivity home() {
        return open(new Intent(app(), MainActivity.class));
    }

    /** Starts the screen the last click asked for, with the intent its caller built. */
    static <T extends Activity> T openNext() {
        return open(nextStarted());
    }

    @SuppressWarnings("unchecked")
    static <T extends Activity> T open(Intent intent) {
        try {
            // The class comes from the intent's component; setup takes the screen to resumed and
            // visible.
            SCREENS.add(Robolectric.buildActivity(
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
        // Runs the tasks the start posted before the screen is returned.
        idle(0);
        // The cast is unchecked: a caller asking for the wrong type gets a ClassCastException
        // where it uses the result.
        return (T) SCREENS.get(SCREENS.size() - 1).get();
    }

    /** Destroys a screen that has finished, as Android does. */
    static void destroy(Activity finished) {
        for (ActivityController<?> screen : SCREENS) {
            if (screen.get() == finished) {
                // The controller stays in SCREENS and is closed after the test.
                screen.pause().stop().destroy();
            }
        }
    }

    static boolean flag(String key) {
        // An unset key reads false.
        return CleanerCache.getInstance().getBoolean(key, false);
    }

    static String text(TextView view) {
        return view.getText().toString();
    }

    static void assertShown(boolean shown, View view) {
        // Hidden means GONE; an INVISIBLE view fails the check.
        assertEquals(shown ? View.VISIBLE : View.GONE, view.getVisibility());
    }

    /** A result panel shows the media sizes home stored, and its buttons open the managers. */
    static void assertPanel(Activity result, TextView video, TextView audio, TextView picture) {
        // The texts must equal the strings stored under videoSize, audioSize and imageFolders.
        assertEquals(CleanerCache.getInstance().getString("videoSize"), text(video));
        assertEquals(CleanerCache.getInstance().getString("audioSize"), text(audio));
        assertEquals(CleanerCache.getInstance().getString("imageFolders"), text(picture));
        // Each click starts one manager and nextScreen reads the intents in order: ou opens
        // videos, nr audio and od pictures.
        click(result, R.id.ou);
        assertEquals(TouchVideoManagerActivity.class.getName(), nextScreen());
        click(result, R.id.nr);
        assertEquals(AudioManagerActivity.class.getName(), nextScreen());
        click(result, R.id.od);
        assertEquals(PictureManagerActivity.class.getName(), nextScreen());
    }
}
