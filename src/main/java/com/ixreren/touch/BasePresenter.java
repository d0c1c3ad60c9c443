/*
 * Base presenter that holds the screen as both its view and its Loader of lifecycle events. Every
 * helper ends its stream with takeUntil on the screen's DESTROY event, so callbacks stop with the
 * screen. The helpers read the screen's intent extras to choose between app mode, which works with
 * running processes through ProcessManager, and the installed-app list from ProcessUtil.
 */
package com.ixreren.touch;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;

import com.ixreren.touch.receiver.BatteryInfoReceiver;
import com.trello.rxlifecycle2.LifecycleProvider;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

/**
 * A screen's presenter. The screen that builds it is both its view and its lifecycle.
 */
public abstract class BasePresenter<V> {

    protected V view;
    private final Loader<LifecycleEvent> loader;

    @SuppressWarnings("unchecked")
    public BasePresenter(Loader<LifecycleEvent> loader) {
        this.loader = loader;
        // The cast to V is not checked here, so a loader that does not implement V fails only when
        // a view method is first called.
        this.view = (V) loader;
    }

    public Loader<LifecycleEvent> loader() {
        return loader;
    }

    /**
     * The screen's lifecycle as rxlifecycle sees it; the screens (BaseMvpActivity) provide both.
     */
    @SuppressWarnings("unchecked")
    public LifecycleProvider<LifecycleEvent> lifecycleProvider() {
        // Throws ClassCastException if the loader does not also implement LifecycleProvider.
        return (LifecycleProvider<LifecycleEvent>) loader;
    }

    /**
     * Called once the screen has its views bound, before its init hook.
     */
    public void onCreate() {
    }

    /**
     * Called when the screen is destroyed, when the timers bound to it stop.
     */
    public void resetIntervals() {
    }

    /**
     * Hands each battery state to the consumer while the screen lives. The receiver is registered
     * after the subscription, so the current (sticky) battery broadcast it gets at once is seen;
     * it is unregistered when the screen is destroyed.
     */
    protected void observeBattery(Consumer<BatteryState> consumer) {
        // Needs a loader that is an Activity, as do isAppInfoList, loadApps and
        // closeSelectedProcesses.
        final Activity activity = (Activity) loader;
        final BatteryInfoReceiver receiver = new BatteryInfoReceiver();
        EventBus.getDefault().observe(BatteryState.class).takeUntil(loader.<BatteryState>buildWith(LifecycleEvent.DESTROY))
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        activity.unregisterReceiver(receiver);
                    }
                })
                .subscribe(consumer);
        activity.registerReceiver(receiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
    }

    /**
     * Whether the tool was opened in app mode: the home screen's isAppInfoList extra, which the
     * scan screen hands on to its result screen.
     */
    public boolean isAppInfoList() {
        // A missing extra counts as false, so a screen opened without it gets the installed-app
        // list.
        return ((Activity) loader).getIntent().getBooleanExtra("isAppInfoList", false);
    }

    /**
     * Lists what a tool can close while the screen lives: the running processes in app mode, the
     * installed third-party apps otherwise.
     */
    protected void loadApps(Consumer<List<AppInfoItem>> onRunning, Consumer<ArrayList<AppInfo>> onInstalled) {
        // Only one of the two consumers is ever called, chosen by the same extra, so a caller
        // passes both.
        if (isAppInfoList()) {
            ProcessManager.getInstance().getRunningProcessesAsync()
                    .takeUntil(loader.<List<AppInfoItem>>buildWith(LifecycleEvent.DESTROY)).subscribe(onRunning);
        } else {
            ProcessUtil.getInstalledAppsAsync((Activity) loader)
                    .takeUntil(loader.<ArrayList<AppInfo>>buildWith(LifecycleEvent.DESTROY)).subscribe(onInstalled);
        }
    }

    /**
     * In app mode, closes the processes the scan screen selected (its selectMemorySize extra)
     * while the screen lives and hands on the memory released. False where there is no selection.
     */
    @SuppressWarnings("unchecked")
    protected boolean closeSelectedProcesses(Consumer<Long> onReleased) {
        // The extra must be a HashSet or the cast throws; a missing extra gives null.
        HashSet<String> selected = (HashSet<String>) ((Activity) loader).getIntent().getSerializableExtra("selectMemorySize");
        if (!isAppInfoList() || selected == null) {
            // In either case no work starts and onReleased is never called.
            return false;
        }
        ProcessManager.getInstance().cleanProcessesAsync(selected)
                .takeUntil(loader.<Long>buildWith(LifecycleEvent.DESTROY)).subscribe(onReleased);
        // True only means the close has started. The released amount arrives later through
        // onReleased, unless the screen is destroyed first.
        return true;
    }
}
