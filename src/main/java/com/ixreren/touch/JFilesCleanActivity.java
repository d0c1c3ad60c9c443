/*
 * initViews sets up the title bar, the list and the summary text, and reads the mode. A scan
 * starts only from onPermissionResult, once the storage request is answered. It walks the external
 * storage on the io scheduler and hands the list to showJunk on the main thread. junkFiles is
 * handed to the adapter, and every change to it is followed by notifyDataSetChanged. clean deletes
 * the listed files and stores the freed size in CleanerCache under "junkFilesCleaned", where
 * result mode reads it back.
 */
package com.ixreren.touch;

import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.ixreren.touch.layout_pro.TitleBarView;
import com.chris.touch.cleaner.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * Finds the junk files (APKs, temporary and log files) on the external storage and deletes them.
 * Opened with the "junkFilesResult" extra, it shows the last clean's result instead of scanning.
 */
public class JFilesCleanActivity extends BaseMvpActivity implements View.OnClickListener {

    private final List<File> junkFiles = new ArrayList<>();
    private ItemAdapter<File> adapter;
    private TextView summary;
    private View cleanButton;
    private boolean resultMode;

    @Override
    protected int getLayoutId() {
        return R.layout.junk_activity;
    }

    @Override
    protected void initViews() {
        TitleBarView titleBar = findViewById(R.id.junk_title_bar);
        titleBar.setmTitleDrawer(getString(R.string.junk_title), R.drawable.g1);
        titleBar.setmBackImageOnClickListener(this);
        titleBar.initView();
        summary = findViewById(R.id.junk_summary);
        cleanButton = findViewById(R.id.junk_clean);
        cleanButton.setOnClickListener(this);
        adapter = new ItemAdapter<File>(this, R.layout.junk_item, junkFiles) {
            @Override
            protected void convert(ViewHolder holder, File file, int position) {
                ImageView icon = (ImageView) holder.getView(R.id.junk_item_icon);
                // APK files show their own icon; any other junk file gets the generic icon.
                if (ApkIconLoader.isApkFile(file)) {
                    ApkIconLoader.loadIconInto(file, icon);
                } else {
                    icon.setImageResource(R.drawable.junk_file_icon);
                }
                ((TextView) holder.getView(R.id.junk_item_name)).setText(file.getName());
                ((TextView) holder.getView(R.id.junk_item_size)).setText(FileSizeFormatter.formatSize(file.length()));
            }
        };
        ((ListView) findViewById(R.id.junk_list)).setAdapter(adapter);
        new ApkIconLoader(this);
        resultMode = getIntent().getBooleanExtra("junkFilesResult", false);
        if (resultMode) {
            // Result mode shows the text the last clean stored and never scans.
            summary.setText(getString(R.string.junk_cleaned, CleanerCache.getInstance().getString("junkFilesCleaned")));
        } else {
            summary.setText(R.string.junk_scanning);
        }
    }

    /**
     * The scan starts once the storage permission has been answered.
     */
    @Override
    public void onPermissionResult(int requestCode, List permissions) {
        super.onPermissionResult(requestCode, permissions);
        // Other request codes, and result mode, leave the list as it is.
        if (requestCode == REQUEST_STORAGE && !resultMode) {
            scan();
        }
    }

    private void scan() {
        // Ends at DESTROY, so a late scan does not touch a finished activity's views.
        Observable.fromCallable(new Callable<List<File>>() {
            @Override
            public List<File> call() {
                List<File> found = new ArrayList<>();
                collectJunk(Environment.getExternalStorageDirectory(), found);
                return found;
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .takeUntil(this.<List<File>>buildWith(LifecycleEvent.DESTROY))
                .subscribe(new Consumer<List<File>>() {
                    @Override
                    public void accept(List<File> files) throws Exception {
                        showJunk(files);
                    }
                });
    }

    private static void collectJunk(File dir, List<File> found) {
        File[] children = dir.listFiles();
        // listFiles gives null for a directory that cannot be read, and that directory is skipped.
        if (children == null) {
            return;
        }
        for (File child : children) {
            // Directories are walked depth-first and are never listed themselves; only files
            // matching one of the three tests are.
            if (child.isDirectory()) {
                collectJunk(child, found);
            } else if (ApkIconLoader.isApkFile(child) || ApkIconLoader.isTempFile(child) || ApkIconLoader.isLogFile(child)) {
                found.add(child);
            }
        }
    }

    private void showJunk(List<File> files) {
        junkFiles.clear();
        junkFiles.addAll(files);
        adapter.notifyDataSetChanged();
        if (files.isEmpty()) {
            summary.setText(R.string.junk_none);
            // With nothing found, the method returns before the clean button is made visible.
            return;
        }
        long total = 0;
        for (File file : files) {
            // Lengths are read here, so the total is the size at scan time.
            total += file.length();
        }
        summary.setText(getString(R.string.junk_total, FileSizeFormatter.formatSize(total)));
        cleanButton.setVisibility(View.VISIBLE);
    }

    private void clean() {
        long freed = 0;
        for (File file : junkFiles) {
            // The length is read before delete, because a deleted file reports 0. Only files
            // actually deleted count: with 1000 and 536 bytes and the second delete failing, freed
            // is 1000, shown as "1000 B".
            long length = file.length();
            if (file.delete()) {
                freed += length;
            }
        }
        // The list is cleared even if some deletes failed.
        junkFiles.clear();
        adapter.notifyDataSetChanged();
        cleanButton.setVisibility(View.GONE);
        String freedText = FileSizeFormatter.formatSize(freed);
        CleanerCache.getInstance().putString("junkFilesCleaned", freedText);
        // Set only here, after a clean; nothing in this screen reads it.
        CleanerCache.getInstance().putBoolean("junkFilesIntercal", true);
        summary.setText(getString(R.string.junk_cleaned, freedText));
    }

    @Override
    public void onClick(View view) {
        // Clicks from the title bar's back image and from the clean button both arrive here and
        // are told apart by id.
        int id = view.getId();
        if (id == R.id.ba) {
            finish();
        } else if (id == R.id.junk_clean) {
            clean();
        }
    }
}
