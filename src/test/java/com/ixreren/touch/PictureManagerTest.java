/*
 * Tests the picture manager's folder grid, a folder's grid with its delete bar, and the
 * full-screen view, over MediaTestSupport's store of image rows. picture() writes a real PNG so
 * Glide can decode it. openCamera() walks from the manager into the Camera folder, and loaded(),
 * tap() and scale() wait for a decode, send touches and read the zoom. ImageFolderEvent posts
 * gather in events, one per delete.
 */
package com.ixreren.touch;

import static com.ixreren.touch.MediaTestSupport.click;
import static com.ixreren.touch.MediaTestSupport.confirm;
import static com.ixreren.touch.MediaTestSupport.idle;
import static com.ixreren.touch.MediaTestSupport.open;
import static com.ixreren.touch.MediaTestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Matrix;
import android.os.SystemClock;
import android.provider.MediaStore.Images;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.request.Request;
import com.chris.touch.cleaner.R;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/** The picture manager, a folder's pictures and the full-screen view. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = MediaTestSupport.Scanner.class)
public class PictureManagerTest {
    @Rule
    public final MediaTestSupport media = new MediaTestSupport();
    private final List<Object> events = new ArrayList<>();

    /** A 40x20 PNG in the store under the given mime type. */
    private File picture(String path, String mime) throws Exception {
        // The file is added empty, then overwritten with the PNG whatever its name or mime type
        // say, so a.jpg also holds PNG bytes; the store filters on the mime type.
        File file = media.add(Images.Media.EXTERNAL_CONTENT_URI, path, 0, Images.Media.MIME_TYPE, mime);
        ImageIO.write(new BufferedImage(40, 20, BufferedImage.TYPE_INT_RGB), "png", file);
        return file;
    }

    /** Opens the Camera folder (a.jpg, b.png) from the manager, as a user does. */
    private PictureDirShowActivity openCamera() throws Exception {
        // Storage is granted and the subscription made before anything opens.
        MediaTestSupport.grantStorage();
        EventBus.getDefault().observe(ImageFolderEvent.class).subscribe(events::add);
        picture("Camera/a.jpg", "image/jpeg");
        picture("Camera/b.png", "image/png");
        // Camera is the only folder, so it is the first child; the tap starts the folder screen.
        click(((GridView) open(PictureManagerActivity.class, null).findViewById(R.id.jx)).getChildAt(0));
        // Built from the intent the tap started, so the screen gets the folder it was sent.
        return open(PictureDirShowActivity.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /** Waits for Glide's load into the view (a background decode): true once the picture shows. */
    private static boolean loaded(View view) throws InterruptedException {
        // Glide keeps its Request as the view's tag.
        Request request = (Request) view.getTag();
        // Up to 500 rounds of 10 ms real sleep, five seconds in all, idling the main looper so
        // results posted to it arrive; a failed or timed-out load gives false.
        for (int i = 0; i < 500 && !request.isComplete() && !request.isFailed(); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        return request.isComplete();
    }

    private static void tap(View view) {
        long time = SystemClock.uptimeMillis();
        // Down and up at one point 10 ms apart make a tap; two taps 100 ms apart make a double
        // tap.
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 50, 50, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + 10, MotionEvent.ACTION_UP, 50, 50, 0));
    }

    private static float scale(View photo) {
        float[] values = new float[9];
        ((ImageView) photo).getImageMatrix().getValues(values);
        // The X scale of the image matrix, compared with the scale at which the picture first
        // fits.
        return values[Matrix.MSCALE_X];
    }

    @Test
    public void managerListsFoldersWithCoverNameAndCount() throws Exception {
        MediaTestSupport.grantStorage();
        picture("Camera/a.jpg", "image/jpeg");
        picture("Camera/b.png", "image/png");
        picture("Camera/c.gif", "image/gif");
        File gone = picture("Gone/y.jpg", "image/jpeg"); // its folder is gone and cannot be listed
        assertTrue(gone.delete() && gone.getParentFile().delete());
        picture("Shots/x.jpg", "image/jpeg");
        GridView grid = open(PictureManagerActivity.class, null).findViewById(R.id.jx);
        // Camera and Shots are listed; the removed Gone folder is not.
        assertEquals(2, grid.getCount());
        assertEquals("Camera", text(grid.getChildAt(0), R.id.media_folder_name));
        // Camera holds three files but counts 2: the gif is left out.
        assertEquals("2", text(grid.getChildAt(0), R.id.media_folder_count));
        assertTrue(loaded(grid.getChildAt(0).findViewById(R.id.media_folder_cover)));
        assertEquals("Shots", text(grid.getChildAt(1), R.id.media_folder_name));
    }

    @Test
    public void refusedStoragePermissionLeavesTheListEmpty() throws Exception {
        picture("Camera/a.jpg", "image/jpeg");
        // Without grantStorage the screen lists no folder.
        assertEquals(0, ((GridView) open(PictureManagerActivity.class, null).findViewById(R.id.jx)).getCount());
    }

    @Test
    public void folderPicturesAreSelectedAndDeleted() throws Exception {
        PictureDirShowActivity screen = openCamera();
        // The folder name is the second child of n7.
        assertEquals("Camera", ((TextView) ((ViewGroup) screen.findViewById(R.id.n7)).getChildAt(1)).getText().toString());
        GridView grid = screen.findViewById(R.id.e8);
        TextView delete = screen.findViewById(R.id.o3);
        // The file of item 0 is the one still picked when Delete is pressed.
        File picked = new File(((AdItem) grid.getItemAtPosition(0)).getPath());
        assertEquals(2, grid.getCount());

        assertFalse(delete.isClickable());
        // Picking and then unpicking item 1 leaves the bar plain and not clickable.
        click(grid.getChildAt(1).findViewById(R.id.li));
        click(grid.getChildAt(1).findViewById(R.id.li));
        assertEquals("Delete", delete.getText().toString());
        assertFalse(delete.isClickable());
        // With both picked the label counts them.
        click(grid.getChildAt(0).findViewById(R.id.li));
        click(grid.getChildAt(1).findViewById(R.id.li));
        assertEquals("Delete( 2 )", delete.getText().toString());
        // Unpicking item 1 leaves item 0, so the count drops to 1 and the bar is clickable in
        // colour bu.
        click(grid.getChildAt(1).findViewById(R.id.li));
        assertEquals("Delete( 1 )", delete.getText().toString());
        assertTrue(delete.isClickable());
        assertEquals(screen.getResources().getColor(R.color.bu), delete.getCurrentTextColor());
        click(delete);
        assertEquals("Deleted!", confirm());
        assertFalse(picked.exists());
        // After the delete the bar is plain Delete again, not clickable, in colour ds.
        assertEquals(1, grid.getCount());
        assertEquals("Delete", delete.getText().toString());
        assertFalse(delete.isClickable());
        assertEquals(screen.getResources().getColor(R.color.ds), delete.getCurrentTextColor());
        assertEquals(1, events.size());
    }

    @Test
    public void pictureOpensFullScreenZoomsInStepsAndClosesOnTap() throws Exception {
        GridView grid = openCamera().findViewById(R.id.e8);
        // An item click starts the full-screen view of that picture.
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        PictureShowActivity show = open(PictureShowActivity.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // The full-screen view sets a black status bar.
        assertEquals(0xff000000, show.getWindow().getStatusBarColor());
        View photo = show.findViewById(R.id.ln);
        assertTrue(loaded(photo));
        float fit = scale(photo);
        // Each double tap moves the zoom round a cycle: 1.75 times the fit, then 3 times, then
        // back to the fit.
        for (float step : new float[]{1.75f, 3f, 1f}) {
            tap(photo);
            // 100 ms keeps both taps inside one double tap; the 500 ms after lets the zoom settle.
            idle(100);
            tap(photo);
            idle(500);
            assertEquals(fit * step, scale(photo), 0.001f);
        }
        assertFalse(show.isFinishing());
        // A single tap, given 500 ms, closes the view.
        tap(photo);
        idle(500);
        assertTrue(show.isFinishing());
    }
}
