/*
 * A JUnit rule behind the media screen tests. before() empties the shared store lists, registers
 * Store as the MediaStore provider and sends Rx io work to the calling thread; after() undoes the
 * Rx change before the folder goes. add() writes a real file and appends its uri and row, which
 * Store.query reads back. The static helpers click views, move the main looper clock and read
 * texts and dialogs.
 */
package com.ixreren.touch;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import org.junit.rules.TemporaryFolder;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * What Android gives the media screens and Robolectric lacks: a MediaStore with rows of real files
 * and a media scanner that reports each path. As a rule, each test gets an empty store, a folder for
 * its files and Rx io work run at once. Also the user's steps on those screens.
 */
class MediaTestSupport extends TemporaryFolder {
    /**
     * URIS and ROWS are parallel: entry i of URIS is the content uri that row i of ROWS belongs
     * to. They are static because Robolectric builds the Store instance itself, with no reference
     * to the rule.
     */
    private static final List<Uri> URIS = new ArrayList<>();
    private static final List<ContentValues> ROWS = new ArrayList<>();

    /** MediaStore's provider: the rows of a uri, filtered on mime_type by the selection arguments. */
    public static class Store extends ContentProvider {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Without a projection only DATA, the file path, is returned.
            String[] columns = projection != null ? projection : new String[]{MediaStore.MediaColumns.DATA};
            MatrixCursor cursor = new MatrixCursor(columns);
            for (int i = 0; i < ROWS.size(); i++) {
                // The selection string is ignored and only the arguments filter: with image/jpeg
                // and image/png as arguments, a row of image/gif is skipped, and so is a row with
                // no MIME_TYPE.
                if (URIS.get(i).equals(uri) && (args == null || Arrays.asList(args).contains(ROWS.get(i).getAsString(MediaStore.MediaColumns.MIME_TYPE)))) {
                    MatrixCursor.RowBuilder row = cursor.newRow();
                    for (String column : columns) {
                        // Every value was stored as a string, so SIZE comes back as a string; a
                        // column the row lacks gives null.
                        row.add(ROWS.get(i).get(column));
                    }
                }
            }
            return cursor;
        }

        /**
         * Only query serves data: insert returns null, and delete and update leave ROWS as it is.
         */
        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    @Implements(MediaScannerConnection.class)
    public static class Scanner {
        /**
         * Reports each path to the callback at once, on the caller's thread, with a null uri; the
         * mime types are not read, and the callback must be non-null.
         */
        @Implementation
        protected static void scanFile(Context context, String[] paths, String[] types, MediaScannerConnection.OnScanCompletedListener callback) {
            for (String path : paths) {
                callback.onScanCompleted(path, null);
            }
        }
    }

    @Override
    protected void before() throws Throwable {
        // The folder has to exist before add() calls getRoot().
        super.before();
        // The lists are static and outlive a test; clearing them gives each test an empty store.
        URIS.clear();
        ROWS.clear();
        Robolectric.setupContentProvider(Store.class, MediaStore.AUTHORITY);
        // With trampoline, work scheduled on Rx io runs on the thread that subscribes, without a
        // background thread.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
    }

    @Override
    protected void after() {
        RxJavaPlugins.reset();
        super.after();
    }

    /**
     * Tests that skip this run with storage permission refused.
     */
    static void grantStorage() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** Writes a file of the given size under the folder and adds its row (column, value pairs) to the store. */
    File add(Uri uri, String path, int size, Object... columns) throws IOException {
        File file = new File(getRoot(), path);
        // A path may name a subfolder, such as Camera/a.jpg, which is made first.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[size]);
        }
        ContentValues row = new ContentValues();
        row.put(MediaStore.MediaColumns.DATA, file.getPath());
        // Columns come as name, value pairs, each value kept through String.valueOf, so SIZE 2048
        // is stored as "2048"; an odd count throws at columns[i + 1].
        for (int i = 0; i < columns.length; i += 2) {
            row.put((String) columns[i], String.valueOf(columns[i + 1]));
        }
        // Both lists grow together, keeping their indexes aligned.
        URIS.add(uri);
        ROWS.add(row);
        return file;
    }

    /** Starts the screen with the intent its caller builds (or the last one started). */
    static <T extends Activity> T open(Class<T> type, Intent intent) {
        T screen = Robolectric.buildActivity(type, intent != null ? intent : new Intent(RuntimeEnvironment.getApplication(), type)).setup().get();
        // Runs the tasks the start posted to the main looper before the screen is handed back.
        ShadowLooper.idleMainLooper();
        return screen;
    }

    static void click(View view) {
        view.performClick();
        // 100 ms lets delayed work from the click run, such as showing a dialog.
        idle(100);
    }

    static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Confirms the latest dialog and returns the title of the one that follows. */
    static String confirm() {
        // The latest dialog must be the confirmation; once clicked, the dialog it opens becomes
        // the latest.
        click(ShadowDialog.getLatestDialog().findViewById(cn.pedant.SweetAlert.R.id.confirm_button));
        return text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), cn.pedant.SweetAlert.R.id.title_text);
    }

    static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }
}
