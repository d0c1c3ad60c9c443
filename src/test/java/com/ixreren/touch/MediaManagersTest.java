/*
 * Drives the video and audio manager screens against the fake media store that the rule empties
 * before each test and fills through add(). Each test writes files, opens a screen with storage
 * granted and file events collected, then taps rows, the header or the delete button. It then
 * checks the list, the sizes shown and the files left on disk. row() picks an on-screen child of
 * the RecyclerView h3, and on the audio screen child 0 is the header; rows() counts only the items
 * of group 0.
 */
package com.ixreren.touch;

import static com.ixreren.touch.MediaTestSupport.click;
import static com.ixreren.touch.MediaTestSupport.confirm;
import static com.ixreren.touch.MediaTestSupport.open;
import static com.ixreren.touch.MediaTestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.provider.MediaStore.Audio;
import android.provider.MediaStore.Video;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chris.touch.cleaner.R;

import java.io.File;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The video and audio managers. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = MediaTestSupport.Scanner.class)
public class MediaManagersTest {
    /**
     * As a rule, the support's before and after wrap every test, so files and store rows never
     * carry over from one test to the next.
     */
    @Rule
    public final MediaTestSupport media = new MediaTestSupport();
    /**
     * Receives every VideoFileEvent and AudioFileEvent; each delete action in these tests is
     * expected to post exactly one.
     */
    private final List<Object> events = new ArrayList<>();

    /**
     * Storage is granted and the subscriptions are made before the screen starts, so its first
     * load can read the files and no later event is missed.
     */
    private <T extends Activity> T open(Class<T> type) {
        MediaTestSupport.grantStorage();
        EventBus.getDefault().observe(VideoFileEvent.class).subscribe(events::add);
        EventBus.getDefault().observe(AudioFileEvent.class).subscribe(events::add);
        return MediaTestSupport.open(type, null);
    }

    private File audio(String name, String title, int size) throws Exception {
        // The byte count goes both into the file and into the SIZE column, and the artist is
        // always Band, so a title of Song is listed as Song_Band.
        return media.add(Audio.Media.EXTERNAL_CONTENT_URI, name, size, Audio.Media.TITLE, title, Audio.Media.ARTIST, "Band", Audio.Media.SIZE, size);
    }

    private static View row(Activity screen, int position) {
        return ((RecyclerView) screen.findViewById(R.id.h3)).getChildAt(position);
    }

    private static int rows(Activity screen) {
        // Counts only the items of group 0, which leaves out the audio header: two songs give 2
        // although the RecyclerView holds three children.
        return ((BaseExpandableAdapter) ((RecyclerView) screen.findViewById(R.id.h3)).getAdapter()).getItemCount(0);
    }

    private static int deleteButton(Activity screen) {
        return screen.findViewById(R.id.cs).getVisibility();
    }

    @Test
    public void videosAreListedSelectedAndDeleted() throws Exception {
        File clip = media.add(Video.Media.EXTERNAL_CONTENT_URI, "clip.mp4", 2048);
        File kept = media.add(Video.Media.EXTERNAL_CONTENT_URI, "kept.mp4", 10);
        TouchVideoManagerActivity screen = open(TouchVideoManagerActivity.class);
        assertEquals(2, rows(screen));
        assertEquals("clip.mp4", text(row(screen, 0), R.id.media_video_name));
        // 2048 bytes divided by 1024 shows as 2.00 KB.
        assertEquals("2.00 KB", text(row(screen, 0), R.id.media_video_size));
        assertEquals(View.GONE, deleteButton(screen));

        // A tap anywhere on a video row checks it and brings up the delete button.
        click(row(screen, 0));
        assertTrue(row(screen, 0).findViewById(R.id.media_video_check).isSelected());
        assertEquals(View.VISIBLE, deleteButton(screen));
        // The delete button asks first; confirm() presses the dialog's confirm and returns the
        // title of the dialog that follows.
        click(screen.findViewById(R.id.cs));
        assertEquals("Deleted!", confirm());
        assertFalse(clip.exists());
        assertTrue(kept.exists());
        assertEquals(1, rows(screen));
        assertEquals(View.GONE, deleteButton(screen));
        // One event for the whole delete.
        assertEquals(1, events.size());
    }

    @Test
    public void audioIsListedSelectedAllAndDeleted() throws Exception {
        File song = audio("song.mp3", "Song", 2048);
        File tune = audio("tune.mp3", "Tune", 1024);
        AudioManagerActivity screen = open(AudioManagerActivity.class);
        assertEquals(2, rows(screen));
        // Row 0 is the header, so the first song sits at row 1.
        assertEquals("Song_Band", text(row(screen, 1), R.id.o_));
        // The date is the file's last-modified time in the default short date and time format.
        assertEquals(DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.SHORT).format(song.lastModified()),
                text(row(screen, 1), R.id.o2));
        assertEquals("2.00 KB", text(row(screen, 1), R.id.on));
        assertEquals(View.GONE, deleteButton(screen));

        // The header's ku control picks every song, and its ov text sums their sizes: 2048 + 1024
        // = 3072 bytes, shown as 3.00 KB.
        click(row(screen, 0).findViewById(R.id.ku));
        assertEquals("3.00 KB", text(row(screen, 0), R.id.ov));
        assertEquals(View.VISIBLE, deleteButton(screen));
        click(screen.findViewById(R.id.cs));
        assertEquals("Deleted!", confirm());
        assertFalse(song.exists() || tune.exists());
        assertEquals(0, rows(screen));
        assertEquals(View.GONE, deleteButton(screen));
        assertEquals(1, events.size());
    }

    @Test
    public void emptyScreensShowNoDeleteAndBackClosesThem() {
        for (Class<? extends Activity> type : new Class[]{TouchVideoManagerActivity.class, AudioManagerActivity.class}) {
            Activity screen = open(type);
            assertEquals(0, rows(screen));
            assertEquals(View.GONE, deleteButton(screen));
            // The ba control finishes the screen, even with nothing listed.
            click(screen.findViewById(R.id.ba));
            assertTrue(screen.isFinishing());
        }
    }

    /** Selecting the only video selects all, which shows the button too; deselecting hides it. */
    @Test
    public void videoDeleteButtonFollowsTheOnlyVideo() throws Exception {
        media.add(Video.Media.EXTERNAL_CONTENT_URI, "clip.mp4", 10);
        TouchVideoManagerActivity screen = open(TouchVideoManagerActivity.class);
        click(row(screen, 0));
        assertEquals(View.VISIBLE, deleteButton(screen));
        // A second tap unchecks the video.
        click(row(screen, 0));
        assertEquals(View.GONE, deleteButton(screen));
    }

    /** The header sums the selected sizes and selects all after one pick, then none; a row tap deletes its file. */
    @Test
    public void audioHeaderSumsTheSelectionAndRowTapDeletes() throws Exception {
        File song = audio("song.mp3", "Song", 2048);
        File tune = audio("tune.mp3", "Tune", 1024);
        AudioManagerActivity screen = open(AudioManagerActivity.class);
        // Row 2 is tune, of 1024 bytes; picking only it through fm sums to 1.00 KB.
        click(row(screen, 2).findViewById(R.id.fm));
        assertEquals("1.00 KB", text(row(screen, 0), R.id.ov));
        click(row(screen, 0).findViewById(R.id.ku));
        assertEquals("3.00 KB", text(row(screen, 0), R.id.ov));
        // Toggling ku again clears the whole selection, leaving the sum empty.
        click(row(screen, 0).findViewById(R.id.ku));
        assertEquals("", text(row(screen, 0), R.id.ov));
        assertEquals(View.GONE, deleteButton(screen));

        // Tapping the row itself deletes tune with no confirm dialog, and song stays.
        click(row(screen, 2));
        assertTrue(song.exists());
        assertFalse(tune.exists());
        assertEquals(1, rows(screen));
        assertEquals(1, events.size());
    }
}
