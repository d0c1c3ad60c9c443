/*
 * Covers three screens opened from home: the junk-file cleaner, the app manager and advanced
 * cleaning. Tests write files with file(), install packages and seed media through
 * HomeTestSupport. They then read row texts and summaries, click each screen's controls, and check
 * which files remain and which intents were started. The row helper finds a row by its text, so
 * assertions do not depend on list order.
 */
package com.ixreren.touch;

import static org.junit.Assert.*;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.View;
import android.widget.*;
import com.chris.touch.cleaner.R;
import com.ixreren.touch.receiver.UnInstallReceiver;
import java.io.File;
import org.junit.Test;

public class CleaningScreensTest extends HomeTestSupport {

    /** The list's row whose text view id shows the text. */
    private static View row(ListView list, int id, String text) {
        // Looks only at the rows the ListView currently holds as children, and returns null when
        // none matches.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (text(list.getChildAt(i), id).equals(text)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    @Test
    public void junkFilesAreListedCleanedAndTheResultShownAgain() throws Exception {
        // The four junk files total 3072 + 1024 + 512 + 2048 = 6656 bytes, which gives the 6.50 KB
        // summary. The .mp3 is not junk and must survive the clean.
        String[] junk = {file("Download/old.apk", 3072), file("a/b.tmp", 1024), file("c.temp", 512), file("x.log", 2048)};
        String song = file("Music/song.mp3", 100);
        MainActivity home = home();
        click(home, R.id.gd);
        JFilesCleanActivity screen = openNext();
        assertEquals("Junk found: 6.50 KB", text(screen, R.id.junk_summary));
        ListView list = (ListView) screen.findViewById(R.id.junk_list);
        assertEquals(4, list.getChildCount());
        View apk = row(list, R.id.junk_item_name, "old.apk");
        assertEquals("3.00 KB", text(apk, R.id.junk_item_size));
        ImageView icon = (ImageView) apk.findViewById(R.id.junk_item_icon);
        // Polls up to 100 times, each a 20 ms sleep and a 10 ms idle of the main looper, so the
        // bitmap posted back can be applied.
        for (int i = 0; i < 100 && ((BitmapDrawable) icon.getDrawable()).getBitmap() == null; i++) {
            Thread.sleep(20); // the icon loads on a worker thread
            idle(10);
        }
        assertNotNull(((BitmapDrawable) icon.getDrawable()).getBitmap());

        click(screen, R.id.junk_clean);
        for (String path : junk) {
            assertFalse(new File(path).exists());
        }
        assertTrue(new File(song).exists());
        // Cleaning deletes the files, empties the list, hides the clean button and keeps the
        // cleaned total in the summary.
        assertEquals("Cleaned: 6.50 KB", text(screen, R.id.junk_summary));
        assertEquals(0, list.getCount());
        assertEquals(View.GONE, screen.findViewById(R.id.junk_clean).getVisibility());

        // A junk file written after the clean is not listed on reopening. The screen shows the
        // stored result instead of scanning again, as the empty list and unchanged 6.50 KB prove.
        file("new.log", 10);
        click(home, R.id.gd);
        screen = openNext();
        assertEquals("Cleaned: 6.50 KB", text(screen, R.id.junk_summary));
        assertEquals(0, ((ListView) screen.findViewById(R.id.junk_list)).getCount());
    }

    @Test
    public void onlyFilesNamedAsJunkAreJunk() throws Exception {
        // Junk is judged by the file's own name ending. A directory named x.apk, a name with no
        // extension, and .tmp followed by .bak all stay out.
        file("x.apk/readme", 10);
        file("catalog", 10);
        file("a.tmp.bak", 10);
        click(home(), R.id.gd);
        JFilesCleanActivity screen = openNext();
        assertEquals("No junk files found", text(screen, R.id.junk_summary));
        assertEquals(View.GONE, screen.findViewById(R.id.junk_clean).getVisibility());
    }

    @Test
    public void appManagerListsThirdPartyAppsAndDropsAnUninstalledOne() throws Exception {
        // The third argument is the ApplicationInfo flags: 0 for a user app, FLAG_SYSTEM for one
        // the manager must hide.
        install("com.example.maps", "2.1", 0);
        install("com.example.system", "1.0", ApplicationInfo.FLAG_SYSTEM);
        click(home(), R.id.ox);
        AppManagerActivity screen = openNext();
        ListView list = (ListView) screen.findViewById(R.id.appmgr_list);
        assertNull(row(list, R.id.appmgr_item_label, "com.example.system"));
        View maps = row(list, R.id.appmgr_item_label, "com.example.maps");
        assertEquals("2.1", text(maps, R.id.appmgr_item_version));
        assertNotNull(((ImageView) maps.findViewById(R.id.appmgr_item_icon)).getDrawable());
        int count = list.getCount();

        // Clicking a row starts ACTION_DELETE for the package. The list only changes when the
        // removal broadcast arrives.
        list.performItemClick(maps, list.indexOfChild(maps), 0);
        Intent uninstall = nextStarted();
        assertEquals(Intent.ACTION_DELETE, uninstall.getAction());
        assertEquals("package:com.example.maps", uninstall.getDataString());
        Intent removed = new Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:com.example.maps"));
        removed.putExtra(Intent.EXTRA_REPLACING, true); // an update, not a removal
        new UnInstallReceiver().onReceive(app(), removed);
        // Only the second broadcast, with EXTRA_REPLACING false, removes maps. idle(100) lets that
        // change reach the list.
        assertEquals(count, list.getCount());
        new UnInstallReceiver().onReceive(app(), removed.putExtra(Intent.EXTRA_REPLACING, false));
        idle(100);
        assertEquals(count - 1, list.getCount());
        assertNull(row(list, R.id.appmgr_item_label, "com.example.maps"));
    }

    @Test
    public void advancedCleaningShowsTheMediaTotalsAndOpensTheirManagers() throws Exception {
        media();
        click(home(), R.id.g2);
        AdvancedCleaningActivity screen = openNext();
        // Totals keep a trailing space. Pictures shows a count of 2, while videos and audio show
        // sizes.
        assertEquals("2 ", text(screen, R.id.advclean_pictures_total));
        assertEquals("2.00 KB ", text(screen, R.id.advclean_videos_total));
        assertEquals("1.50 KB ", text(screen, R.id.advclean_audio_total));
        int[] entries = {R.id.advclean_pictures, R.id.advclean_videos, R.id.advclean_audio};
        Class<?>[] managers = {PictureManagerActivity.class, TouchVideoManagerActivity.class, AudioManagerActivity.class};
        // Entries and managers are paired by index, and each click must start its own manager.
        for (int i = 0; i < 3; i++) {
            click(screen, entries[i]);
            assertEquals(managers[i].getName(), nextStarted().getComponent().getClassName());
        }
    }
}
