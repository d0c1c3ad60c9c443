package com.ixreren.touch;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;

import com.ixreren.touch.receiver.BatteryInfoReceiver;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

/**
 * The CPU cooler scan: shows the battery temperature while the screen lives, lists the apps to
 * close (running processes in app mode, installed apps otherwise) and follows the selection.
 */
public class CoolerPresenter extends BasePresenter<CoolerView> {

    public CoolerPresenter(Loader<LifecycleEvent> loader) {
        super(loader);
    }

    public boolean isAppInfoList() {
        return view.getActivity().getIntent().getBooleanExtra("isAppInfoList", false);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        EventBus.getDefault().observe(CoolerState.class).takeUntil(loader().buildWith(LifecycleEvent.DESTROY))
                .subscribe(new Consumer<CoolerState>() {
                    @Override
                    public void accept(CoolerState state) throws Exception {
                        view.onStateChanged(state);
                    }
                });
    }

    public void startCooling() {
        // The receiver is registered after the subscription, so the current (sticky) battery
        // broadcast it gets at once is seen; it is unregistered when the screen is destroyed.
        final Activity activity = view.getActivity();
        final BatteryInfoReceiver receiver = new BatteryInfoReceiver();
        EventBus.getDefault().observe(BatteryState.class).takeUntil(loader().buildWith(LifecycleEvent.DESTROY))
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        activity.unregisterReceiver(receiver);
                    }
                })
                .subscribe(new Consumer<BatteryState>() {
                    @Override
                    public void accept(BatteryState state) throws Exception {
                        view.onTemperatureChanged(state.getTemperature());
                    }
                });
        activity.registerReceiver(receiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        if (isAppInfoList()) {
            ProcessManager.getInstance().getRunningProcessesAsync().takeUntil(loader().buildWith(LifecycleEvent.DESTROY))
                    .subscribe(new Consumer<List<AppInfoItem>>() {
                        @Override
                        public void accept(List<AppInfoItem> result) throws Exception {
                            view.onAppsLoaded(result);
                        }
                    });
        } else {
            ProcessUtil.getInstalledAppsAsync(activity).takeUntil(loader().buildWith(LifecycleEvent.DESTROY))
                    .subscribe(new Consumer<ArrayList<AppInfo>>() {
                        @Override
                        public void accept(ArrayList<AppInfo> result) throws Exception {
                            view.onProcessesLoaded(result);
                        }
                    });
        }
    }
}
