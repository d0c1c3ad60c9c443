/*
 * Base class for Robolectric tests of the home and cleaning screens. Before each test, setUpDevice
 * resets the process list, empties MEDIA, installs a fresh CLOCK and sets fixed memory, storage,
 * permission and MediaStore values; after it, tearDown ends every screen in STARTED and restores
 * the Rx schedulers. Tests fill MEDIA through media() and file(), which create real files under
 * external storage. They open screens with home() or start(), act with click() and openNext(), and
 * let time pass with idle(), frames() or CLOCK. Only screens opened through start() are kept in
 * STARTED, so only those are ended by closeAll().
 */
package com.ixreren.touch;

import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.*;
import android.content.pm.*;
import android.database.*;
import android.graphics.*;
import android.net.Uri;
import android.os.*;
import android.view.View;
import android.widget.TextView;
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
import org.robolectric.shadows.*;

/**
 * The device of the home and cleaning screens: 1 of 4 GB memory and 48 of 64 GB storage free, the
 * storage permissions, MediaStore rows, Rx work at once and its timers on CLOCK.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = HomeTestSupport.ProcessMemory.class)
public abstract class HomeTestSupport {
    /**
     * Static, so every test in the JVM shares this one instance, and setUpDevice does not reset
     * it.
     */
    static final CleanerCache CACHE = CleanerCache.getInstance();
    /**
     * Replaced in each setUpDevice and returned for every computation scheduler, so Rx timers fire
     * only when a test advances it; idle() moves the main looper, not this clock.
     */
    static TestScheduler CLOCK;
    /** MediaStore rows by table: "images" and "video" (path), "audio" (path, title, artist, size). */
    static final Map<String, Object[][]> MEDIA = new HashMap<>();
    /**
     * Every controller start() opened since the last closeAll, in opening order.
     */
    static final List<ActivityController<?>> STARTED = new ArrayList<>();

    /** Robolectric gives no per-process memory. */
    @Implements(ActivityManager.class)
    public static class ProcessMemory extends ShadowActivityManager {
        @Implementation
        protected Debug.MemoryInfo[] getProcessMemoryInfo(int[] pids) {
            // One empty entry whatever pids asks for, so a caller reading element zero gets an
            // object.
            return new Debug.MemoryInfo[]{new Debug.MemoryInfo()};
        }
    }

    public static class MediaProvider extends ContentProvider {
        public Cursor query(Uri uri, String[] columns, String selection, String[] args, String order) {
            // The table is the second path segment, so a MediaStore path such as
            // external/images/media yields "images"; a URI with fewer than two segments throws.
            String table = uri.getPathSegments().get(1);
            // Only audio gets four columns, and each row in MEDIA must hold exactly as many values
            // as its table's columns, or addRow throws.
            MatrixCursor rows = new MatrixCursor(table.equals("audio")
                    ? new String[]{"_data", "title", "artist", "_size"} : new String[]{"_data"});
            // A table with no rows in MEDIA gives an empty cursor rather than null.
            for (Object[] row : MEDIA.getOrDefault(table, new Object[0][])) {
                rows.addRow(row);
            }
            return rows;
        }

        public boolean onCreate() { return true; }
        public String getType(Uri uri) { return null; }
        /**
         * Writes are ignored: insert gives null and delete and update report zero rows, so only
         * query reflects MEDIA.
         */
        public Uri insert(Uri uri, ContentValues values) { return null; }
        public int delete(Uri uri, String selection, String[] args) { return 0; }
        public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    @Before
    public void setUpDevice() {
        // the process list is read through the app that started first in this JVM otherwise
        org.robolectric.util.ReflectionHelpers.setStaticField(ProcessManager.class, "instance", null);
        ProcessManager.init(app());
        // Cleared so that rows put in place by an earlier test do not reach this one's queries.
        MEDIA.clear();
        CLOCK = new TestScheduler();
        // IO work runs at once on the calling thread, so its results are in place when the
        // subscribing call returns.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        RxJavaPlugins.setComputationSchedulerHandler(s -> CLOCK);
        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        // 4 GiB total and 1 GiB available.
        memory.totalMem = 4L << 30;
        memory.availMem = 1L << 30;
        shadowOf((ActivityManager) app().getSystemService(Activity.ACTIVITY_SERVICE)).setMemoryInfo(memory);
        // With ShadowStatFs's 4096-byte blocks, 2^24 blocks make 64 GiB, and 3·2^22 free and
        // available blocks make 48 GiB.
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 1 << 24, 3 << 22, 3 << 22);
        shadowOf(app()).grantPermissions("android.permission.READ_EXTERNAL_STORAGE",
                "android.permission.WRITE_EXTERNAL_STORAGE");
        // Registered under the MediaStore authority, so the app's MediaStore queries reach
        // MediaProvider and read MEDIA.
        Robolectric.setupContentProvider(MediaProvider.class, "media");
    }

    @After
    public void tearDown() {
        // Screens end before the plugins are reset, so work they schedule while closing still goes
        // to this test's schedulers rather than the default ones.
        closeAll();
        RxJavaPlugins.reset();
    }

    /** Ends the screens, so that none of them gets later events. */
    static void closeAll() {
        for (ActivityController<?> screen : STARTED) {
            // The lifecycle steps run in the order Android uses to end a resumed screen.
            screen.pause().stop().destroy();
        }
        // Cleared so that the next closeAll does not end these controllers a second time.
        STARTED.clear();
    }

    static TouchApplication app() {
        return (TouchApplication) RuntimeEnvironment.getApplication();
    }

    /**
     * Adds a package to the shadow package manager; flags go into ApplicationInfo.flags, so a test
     * can mark a package, e.g. with FLAG_SYSTEM.
     */
    static void install(String name, String version, int flags) {
        PackageInfo info = new PackageInfo();
        info.packageName = name;
        info.versionName = version;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = name;
        info.applicationInfo.flags = flags;
        shadowOf(app().getPackageManager()).installPackage(info);
    }

    /** Two picture folders, 1.5 KB of audio and 2 KB of video. */
    static void media() throws IOException {
        // The two images are one byte each, in different directories. The audio row's path has no
        // file behind it, so its 1536 bytes come only from the size column.
        MEDIA.put("images", new Object[][]{{file("DCIM/a.jpg", 1)}, {file("Pictures/b.png", 1)}});
        MEDIA.put("audio", new Object[][]{{"/a.mp3", "A", "B", 1536L}});
        MEDIA.put("video", new Object[][]{{file("Movies/v.mp4", 2048)}});
    }

    /** A file of the given size on the external storage; its path. */
    static String file(String path, int size) throws IOException {
        File file = new File(Environment.getExternalStorageDirectory(), path);
        // mkdirs lets paths with new directories work; its result is ignored.
        file.getParentFile().mkdirs();
        try (RandomAccessFile out = new RandomAccessFile(file, "rw")) {
            // setLength gives the file exactly size bytes, creating it if needed, so File.length
            // matches size.
            out.setLength(size);
        }
        return file.getPath();
    }

    /** Opens the home screen as the launcher does, the earlier screens ended. */
    static MainActivity home() {
        closeAll();
        // Uses the launch intent the package manager resolves for the app, as the launcher would
        // send it.
        return start(MainActivity.class, app().getPackageManager().getLaunchIntentForPackage(app().getPackageName()));
    }

    static <T extends Activity> T start(Class<T> type, Intent intent) {
        // setup runs create, start, post-create and resume, and makes the window visible, before
        // the screen is recorded.
        ActivityController<T> screen = Robolectric.buildActivity(type, intent).setup();
        STARTED.add(screen);
        // Lets the work the screen posted on the main looper during start-up run before the test
        // looks at it.
        idle(100);
        return screen.get();
    }

    /** Starts the screen the last click asked for, with the intent its caller built. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T openNext() throws Exception {
        // Takes the oldest started intent from the shadow application's queue, so each call
        // consumes the next one.
        Intent intent = nextStarted();
        return start((Class<T>) Class.forName(intent.getComponent().getClassName()), intent);
    }

    static Intent nextStarted() {
        return shadowOf(app()).getNextStartedActivity();
    }

    /** Clicks a view as a user does and lets the main looper run. */
    static void click(Activity screen, int id) {
        // performClick calls the listener at once; the idle that follows runs what the listener
        // posted.
        screen.findViewById(id).performClick();
        idle(100);
    }

    static void idle(long millis) {
        // Advances the paused main looper's clock by millis and runs each task that comes due
        // within that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Draws a second of frames, which runs the animations (Robolectric draws none itself). */
    static void frames(Activity screen) {
        Canvas canvas = new Canvas(Bitmap.createBitmap(320, 470, Bitmap.Config.ARGB_8888));
        // Sixty frames 16 ms apart advance the looper by 960 ms.
        for (int i = 0; i < 60; i++) {
            screen.getWindow().getDecorView().draw(canvas);
            idle(16);
        }
    }

    static String text(Activity screen, int id) {
        return text(screen.getWindow().getDecorView(), id);
    }

    static String text(View root, int id) {
        // The view must be a TextView: any other view throws ClassCastException, and an unknown id
        // throws NullPointerException.
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
