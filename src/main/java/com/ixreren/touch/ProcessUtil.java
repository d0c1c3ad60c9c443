/*
 * Static helpers for the cleanup screens: running processes from ActivityManager, installed
 * third-party apps from PackageManager, an Rx wrapper that moves the app scan off the main thread,
 * and byte-to-megabyte rounding.
 */
package com.ixreren.touch;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The device's running processes and installed apps, as the tool screens list them.
 */
public final class ProcessUtil {

    private ProcessUtil() {
    }

    /**
     * The running processes the system lets this app see; empty when it gives none.
     */
    public static List<ActivityManager.RunningAppProcessInfo> getRunningAppProcesses(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // The system may return null when it reports no processes, hence the empty-list fallback;
        // callers never get null.
        List<ActivityManager.RunningAppProcessInfo> processes = activityManager.getRunningAppProcesses();
        return processes == null ? new ArrayList<ActivityManager.RunningAppProcessInfo>() : processes;
    }

    /**
     * The installed third-party apps other than this one, each sized by its package file.
     */
    public static ArrayList<AppInfo> getInstalledApps(Context context) {
        PackageManager packageManager = context.getPackageManager();
        ArrayList<AppInfo> apps = new ArrayList<>();
        for (ApplicationInfo info : packageManager.getInstalledApplications(0)) {
            // Apps with FLAG_SYSTEM are skipped, including updated system apps, which keep that
            // flag, and so is this app's own package.
            if ((info.flags & ApplicationInfo.FLAG_SYSTEM) != 0 || info.packageName.equals(AppConfig.getPackageName())) {
                continue;
            }
            AppInfo app = new AppInfo(info.packageName);
            // Loading labels and icons reads each package's resources, which is slow across many
            // apps; getInstalledAppsAsync keeps this off the main thread.
            app.setLabel(info.loadLabel(packageManager).toString());
            app.setIcon(info.loadIcon(packageManager));
            // The size counts only the package file, 0 without a source path. File.length also
            // gives 0 when the file cannot be read.
            app.setSize(info.sourceDir == null ? 0 : new File(info.sourceDir).length());
            apps.add(app);
        }
        return apps;
    }

    /**
     * getInstalledApps on the io scheduler, delivered on the main thread.
     */
    public static Observable<ArrayList<AppInfo>> getInstalledAppsAsync(final Context context) {
        // fromCallable runs the scan once per subscription, so each subscriber triggers a fresh
        // scan.
        return Observable.fromCallable(new Callable<ArrayList<AppInfo>>() {
            @Override
            public ArrayList<AppInfo> call() {
                return getInstalledApps(context);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Bytes as megabytes with two decimals: 13,107,200 gives 12.5.
     */
    public static double toMegabytes(long bytes) {
        // Rounds to the nearest hundredth: 1,500,000 bytes times 100, divided by 1,048,576, is
        // 143.05, which rounds to 143 and gives 1.43.
        return Math.round(bytes * 100 / (1024.0 * 1024.0)) / 100.0;
    }
}
