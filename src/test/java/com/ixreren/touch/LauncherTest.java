/*
 * Checks the launch path first: the package's launch intent must resolve to MainActivity, and the
 * application must be a TouchApplication. It then gives the device 4 GiB of memory with 1.5 GiB
 * free, and 64 GiB of storage with 32 GiB free, before MainActivity is built, so the screen reads
 * these figures at start-up. The window is then laid out at 1080×1920 and its shown views are
 * printed depth first. Finally it is drawn into target/home.png.
 */
package com.ixreren.touch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowStatFs;

/**
 * Starts the app as the launcher does and prints what the home screen shows (the README's start
 * command runs this class alone): each visible view's id name, class and text, and a PNG of the
 * screen in target/home.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LauncherTest {

    @Test
    public void launcherOpensHomeThroughTheApplication() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        assertNotNull(launch);
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        assertTrue(RuntimeEnvironment.getApplication() instanceof TouchApplication);

        // the device's memory and storage, which Robolectric leaves at zero
        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        memory.totalMem = 4L << 30;
        // 3·2^29 bytes is 1.5 GiB available of the 4 GiB total.
        memory.availMem = 3L << 29;
        shadowOf((ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE)).setMemoryInfo(memory);
        // With ShadowStatFs's 4096-byte blocks, 2^24 blocks give 64 GiB and 2^23 free blocks give
        // 32 GiB.
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 1 << 24, 1 << 23, 1 << 23);

        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, launch).setup();
        // Runs the tasks the screen posted while starting, before its fields are checked.
        ShadowLooper.idleMainLooper();
        MainActivity home = controller.get();
        assertNotNull(home.mDrawerLayout);
        assertNotNull(home.mViewPager);
        assertNotNull(home.findViewById(com.chris.touch.cleaner.R.id.gi));

        View root = home.getWindow().getDecorView();
        // Measured and laid out at a fixed phone size, so views have bounds before they are
        // printed and drawn.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        print(root);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory; the target directory must already exist,
        // or FileOutputStream throws.
        File png = new File("target/home.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen saved to " + png.getAbsolutePath());
    }

    private static void print(View view) {
        // A view that is not shown skips its whole subtree, since children are reached only
        // through their parent.
        if (!view.isShown()) {
            return;
        }
        // Views without a positive id, including View.NO_ID (-1), print "-".
        String id = view.getId() > 0 ? idName(view) : "-";
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        System.out.println(id + " " + view.getClass().getSimpleName() + text);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    private static String idName(View view) {
        try {
            return view.getResources().getResourceEntryName(view.getId());
        } catch (Exception e) {
            return String.valueOf(view.getId());
        }
    }
}
