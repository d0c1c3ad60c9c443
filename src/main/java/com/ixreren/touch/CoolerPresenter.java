/*
 * onCreate sends every CoolerState posted on the bus to the view until DESTROY. startCooling then
 * starts two flows. Every battery update passes its temperature to the view, and loadApps delivers
 * either the running processes or the installed apps. Unlike the battery saver, every temperature
 * reading is shown, not only the first.
 */
package com.ixreren.touch;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.functions.Consumer;

/**
 * The CPU cooler scan: shows the battery temperature while the screen lives, lists the apps to
 * close (running processes in app mode, installed apps otherwise) and follows the selection.
 */
public class CoolerPresenter extends BasePresenter<CoolerView> {

    public CoolerPresenter(Loader<LifecycleEvent> loader) {
        super(loader);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // takeUntil with the loader's DESTROY signal stops the bus from calling the view after the
        // screen is destroyed.
        EventBus.getDefault().observe(CoolerState.class).takeUntil(loader().buildWith(LifecycleEvent.DESTROY))
                .subscribe(new Consumer<CoolerState>() {
                    @Override
                    public void accept(CoolerState state) throws Exception {
                        view.onStateChanged(state);
                    }
                });
    }

    public void startCooling() {
        observeBattery(new Consumer<BatteryState>() {
            @Override
            public void accept(BatteryState state) throws Exception {
                view.onTemperatureChanged(state.getTemperature());
            }
        });
        loadApps(new Consumer<List<AppInfoItem>>() {
            @Override
            public void accept(List<AppInfoItem> result) throws Exception {
                view.onAppsLoaded(result);
            }
        }, new Consumer<ArrayList<AppInfo>>() {
            @Override
            public void accept(ArrayList<AppInfo> result) throws Exception {
                view.onProcessesLoaded(result);
            }
        });
    }
}
