/*
 * Singleton that lists running app processes with their icons, labels and private memory, and
 * kills processes by package name while measuring the change in free memory. init must be called
 * with a Context before getInstance, which otherwise throws. getRunningProcesses keeps the
 * non-system processes other than this app and sorts them. It then merges adjacent entries that
 * share a uid into the shared mergedProcesses list, which it returns. The async methods run the
 * listing and the killing on the io scheduler and deliver results on the main thread.
 */
package com.ixreren.touch;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Debug;
import android.support.v4.app.ActivityCompat;

import cn.pedant.SweetAlert.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ProcessManager {

    /**
     * Set once by init; later init calls keep the first Context.
     */
    private static ProcessManager instance;
    /**
     * The same list object is cleared and refilled on every getRunningProcesses call, so a list
     * returned earlier changes on the next call.
     */
    private final ArrayList<AppInfoItem> mergedProcesses;
    private final ActivityManager activityManager;
    private final Context context;
    /**
     * Reused by killProcessAndMeasure for both its before and after readings.
     */
    private final ActivityManager.MemoryInfo memoryInfo;
    private final PackageManager packageManager;
    private List<AppInfoItem> runningProcesses;

    private ProcessManager(Context context) {
        this.context = context;
        this.mergedProcesses = new ArrayList();
        this.packageManager = context.getPackageManager();
        this.activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        this.memoryInfo = new ActivityManager.MemoryInfo();
    }

    public static void init(Context context) {
        if (instance == null) {
            instance = new ProcessManager(context);
        }
    }

    public static ProcessManager getInstance() {
        if (instance == null) {
            throw new IllegalStateException("You must be init ProcessManager first");
        } else {
            return instance;
        }
    }

    /**
     * Queries package and memory data for each process on the caller's thread;
     * getRunningProcessesAsync runs it on the io scheduler.
     */
    public List<AppInfoItem> getRunningProcesses() {
        runningProcesses = new ArrayList();
        List<ActivityManager.RunningAppProcessInfo> processes = ProcessUtil.getRunningAppProcesses(this.context);
        for(ActivityManager.RunningAppProcessInfo processInfo : processes){
            // Skips this app's own process by comparing the process name with the app package
            // name.
            if(!processInfo.processName.equals(AppConfig.getPackageName())) {
                AppInfoItem appInfoItem = new AppInfoItem(processInfo.processName, processInfo.pid, processInfo.uid);
                Drawable icon = null;
                String label = null;
                try {
                    ApplicationInfo ai = this.packageManager.getApplicationInfo(processInfo.processName, 0);
                    //判断是否是系统应用程序
                    if ((ai.flags & ApplicationInfo.FLAG_SYSTEM) != 0) {
                        appInfoItem.setSystem(true);
                    } else {
                        appInfoItem.setSystem(false);
                    }
                    icon = ai.loadIcon(this.packageManager);
                    // Falls back to the launcher icon when loadIcon returns null.
                    if (ai.loadIcon(this.packageManager) == null) {
                        icon = ActivityCompat.getDrawable(this.context, R.drawable.ic_launcher);
                    }
                    label = ai.loadLabel(this.packageManager).toString();
                    appInfoItem.setIcon(icon);
                    appInfoItem.setLabel(label);
                } catch (PackageManager.NameNotFoundException e) {
                    // No installed package matches the full name, as with a name like pkg:service.
                    // For the icon, the part before the colon is matched against installed apps'
                    // process names. The entry is marked system, which the filter below checks,
                    // and the raw process name becomes its label.
                    if (processInfo.processName.contains(":")) {
                        String pkg_name = processInfo.processName.split(":")[0];
                        ApplicationInfo applicationInfo = findApplicationInfo(pkg_name);
                        if (applicationInfo != null) {
                            icon = applicationInfo.loadIcon(this.packageManager);
                        } else {
                            icon = this.context.getResources().getDrawable(R.drawable.ic_launcher);
                        }
                        appInfoItem.setIcon(icon);
                    }
                    appInfoItem.setSystem(true);
                    appInfoItem.setLabel(processInfo.processName);
                }
                // Memory is read for one pid at a time. getTotalPrivateDirty reports kilobytes, so
                // multiplying by 1024 gives bytes; for example, 2048 KB becomes 2097152.
                int pids[] = new int[1];
                pids[0] = processInfo.pid;
                Debug.MemoryInfo[] memoryInfo = this.activityManager.getProcessMemoryInfo(pids);
                long memory = memoryInfo[0].getTotalPrivateDirty() * 1024; // TotalPrivateDirty是私有的，非共享的
                appInfoItem.setMemory(memory);
                if (!appInfoItem.isSystem()) {
                    runningProcesses.add(appInfoItem);
                }
            }
        }
        Collections.sort(runningProcesses, new ProcessComparator());
        // index tracks the last entry in mergedProcesses, and uid holds that entry's uid.
        int index = -1;
        int uid = 0;
        mergedProcesses.clear();
        // Processes sharing a uid are merged into one entry with their memory summed
        for (AppInfoItem processItem: runningProcesses) {
            // For example, uids 10050, 10050 and 10061 with 3 MB, 2 MB and 4 MB give two entries:
            // 10050 with 5 MB and 10061 with 4 MB. The merged entry is the first item's own
            // object, so its memory also grows inside runningProcesses.
            if (uid == processItem.getUid()) {
                AppInfoItem item = mergedProcesses.get(index);
                mergedProcesses.get(index).setMemory(item.getMemory() + processItem.getMemory());
            } else {
                index += 1;
                mergedProcesses.add(processItem);
                uid = processItem.getUid();
            }
        }
        return mergedProcesses;
    }

    //根据进程名找到进程对应的应用程序
    public ApplicationInfo findApplicationInfo(String pkg_name) {
        if (pkg_name == null) {
            return null;
        }
        List<ApplicationInfo> apps = packageManager.getInstalledApplications(PackageManager
                .GET_UNINSTALLED_PACKAGES);
        for (ApplicationInfo applicationInfo : apps) {
            if (pkg_name.equals(applicationInfo.processName)) {
                return applicationInfo;
            }
        }
        return null;
    }

    /**
     * Returns the absolute difference in available system memory, in bytes, between readings taken
     * before and after the kill. availMem is system-wide, so the figure reflects any change, not
     * only the killed process.
     */
    public long killProcessAndMeasure(String processName) {
        this.activityManager.getMemoryInfo(memoryInfo);
        long before = memoryInfo.availMem;
        // Errors are logged so the after reading is still taken.
        try {
            killProcess(processName);
        } catch (Exception e) {
            ErrorLogger.log(e);
        }
        // 清理后内存
        this.activityManager.getMemoryInfo(memoryInfo);
        long after = memoryInfo.availMem;
        return Math.abs(after - before);
    }

    public void killProcess(String processName) {
        try {
            // Strips any colon suffix, because killBackgroundProcesses takes a package name; for
            // example, pkg:remote becomes pkg.
            processName = processName.contains(":") ? processName.split(":")[0] : processName;
            this.activityManager.killBackgroundProcesses(processName);
        } catch (Exception e) {
            ErrorLogger.log(e);
        }
    }

    /**
     * Emits one list and completes, and each subscription runs a fresh scan.
     */
    public Observable<List<AppInfoItem>> getRunningProcessesAsync() {
        return Observable.create(new ObservableOnSubscribe<List<AppInfoItem>>() {
            @Override
            public void subscribe(ObservableEmitter<List<AppInfoItem>> e) throws Exception {
                e.onNext(getRunningProcesses());
                e.onComplete();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Kills the names one after another and emits the summed differences once; an empty set emits
     * 0.
     */
    public Observable<Long> cleanProcessesAsync(final Set<String> processNames) {
        return Observable.create(new ObservableOnSubscribe<Long>() {
            @Override
            public void subscribe(ObservableEmitter<Long> e) throws Exception {
                long harvest = 0;
                for (String processName : processNames) {
                    harvest += killProcessAndMeasure(processName);
                }
                e.onNext(harvest);
                e.onComplete();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
