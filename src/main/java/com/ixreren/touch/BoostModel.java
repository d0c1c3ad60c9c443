/*
 * A singleton set up once by init, which also starts ProcessManager and PictureManager;
 * getInstance throws until init has run. Running apps, process cleaning and picture folders are
 * handed to those managers. Memory, storage, audio and video are read here, each wrapped by async.
 * With async, the work runs on the io scheduler when subscribed and the result arrives on the main
 * thread. Sizes are gigabytes rounded to two places by toGb.
 */
package com.ixreren.touch;

import android.app.ActivityManager;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.os.StatFs;
import android.provider.MediaStore;

import com.ixreren.touch.bean.Music;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The device figures the screens show: memory, storage, running apps and media files. Each is an
 * Observable that does its work on the io scheduler and delivers on the main thread.
 */
public class BoostModel {

    /**
     * A double, so bytes / GB divides in floating point. The product 1024*1024*1024, 1073741824,
     * still fits in an int before the widening.
     */
    private static final double GB = 1024 * 1024 * 1024;

    private static BoostModel instance;

    private final Context context;

    private BoostModel(Context context) {
        this.context = context;
    }

    /**
     * Only the first call creates the instance. It also starts the process and picture managers
     * the model reads from.
     */
    public static void init(Context context) {
        // Any later call, even with another context, changes nothing.
        if (instance == null) {
            // Only the application context is kept, so the singleton does not hold an activity
            // alive.
            instance = new BoostModel(context.getApplicationContext());
            ProcessManager.init(context.getApplicationContext());
            PictureManager.init(context.getApplicationContext());
        }
    }

    public static BoostModel getInstance() {
        if (instance == null) {
            throw new IllegalStateException("You must be init BoostModel first");
        }
        return instance;
    }

    /**
     * The running third-party apps.
     */
    public Observable<List<AppInfoItem>> getAppInfos() {
        return ProcessManager.getInstance().getRunningProcessesAsync();
    }

    /**
     * Kills the named processes and emits the memory freed, in bytes.
     */
    public Observable<Long> cleanMemory(Set<String> processNames) {
        return ProcessManager.getInstance().cleanProcessesAsync(processNames);
    }

    public Observable<ArrayList<PictureFolder>> getImageFolders() {
        return PictureManager.getInstance().observeFolders();
    }

    public Observable<MemoryUsage> getMemoryUsage() {
        return async(new Callable<MemoryUsage>() {
            @Override
            public MemoryUsage call() {
                ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
                ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
                activityManager.getMemoryInfo(memoryInfo);
                // Used memory is total minus available, both in bytes from ActivityManager. For
                // example, 4 GB total with 1.5 GB available gives 2.5 used out of 4.0.
                return new MemoryUsage(toGb(memoryInfo.totalMem - memoryInfo.availMem), toGb(memoryInfo.totalMem));
            }
        });
    }

    /**
     * The internal storage: the file system of the data directory.
     */
    public Observable<StorageUsage> getStorageUsage() {
        return async(new Callable<StorageUsage>() {
            @Override
            public StorageUsage call() {
                // StatFs on the data directory measures internal storage, not external.
                StatFs statFs = new StatFs(Environment.getDataDirectory().getPath());
                long total = statFs.getTotalBytes();
                // Used is total minus the bytes available to apps, which can be less than the free
                // bytes. Both are converted with toGb.
                return new StorageUsage(toGb(total - statFs.getAvailableBytes()), toGb(total));
            }
        });
    }

    /**
     * The audio files MediaStore knows of.
     */
    public Observable<ArrayList<Music>> getAudioFiles() {
        return async(new Callable<ArrayList<Music>>() {
            @Override
            public ArrayList<Music> call() {
                ArrayList<Music> musics = new ArrayList<>();
                // This order fixes the indices read below: 0 path, 1 title, 2 artist, 3 size.
                String[] columns = {MediaStore.Audio.Media.DATA, MediaStore.Audio.Media.TITLE,
                        MediaStore.Audio.Media.ARTIST, MediaStore.Audio.Media.SIZE};
                Cursor cursor = query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, columns);
                // A null cursor, from a failed query, yields an empty list rather than an error.
                if (cursor != null) {
                    try {
                        while (cursor.moveToNext()) {
                            musics.add(new Music(cursor.getString(0), cursor.getString(1),
                                    cursor.getString(2), cursor.getLong(3)));
                        }
                    } finally {
                        // The finally closes the cursor even when reading a row throws.
                        cursor.close();
                    }
                }
                return musics;
            }
        });
    }

    /**
     * The video files MediaStore knows of.
     */
    public Observable<List<VideoItem>> getVideoFiles() {
        return async(new Callable<List<VideoItem>>() {
            @Override
            public List<VideoItem> call() {
                List<VideoItem> videos = new ArrayList<>();
                // Only the file path is requested, so index 0 is the path.
                Cursor cursor = query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, new String[]{MediaStore.Video.Media.DATA});
                if (cursor != null) {
                    try {
                        while (cursor.moveToNext()) {
                            videos.add(new VideoItem(cursor.getString(0)));
                        }
                    } finally {
                        cursor.close();
                    }
                }
                return videos;
            }
        });
    }

    /**
     * Null when the query fails, for example without the storage permission (logged).
     */
    private Cursor query(Uri uri, String[] columns) {
        // Any exception is caught and logged, so the Observable emits an empty list instead of an
        // error.
        try {
            return context.getContentResolver().query(uri, columns, null, null, null);
        } catch (Exception e) {
            ErrorLogger.log(e);
            return null;
        }
    }

    /**
     * Bytes to GB, rounded to two places.
     */
    private static double toGb(long bytes) {
        // Multiplying by 100 before rounding keeps two decimals. For example, 1,610,612,736 bytes
        // is 1.5 GB, which gives 150 and then 1.5. 1,100,000,000 bytes is about 1.0245 GB, which
        // rounds to 102 and gives 1.02.
        return Math.round(bytes / GB * 100) / 100.0;
    }

    /**
     * fromCallable runs the callable once for each subscription, and only when subscribed.
     * subscribeOn puts that work on io, observeOn moves the emission to the main thread, and an
     * exception thrown by the callable arrives as onError.
     */
    private static <T> Observable<T> async(Callable<T> callable) {
        return Observable.fromCallable(callable)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
