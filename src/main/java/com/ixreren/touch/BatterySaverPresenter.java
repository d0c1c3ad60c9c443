/*
 * onCreate sets up two subscriptions. The CoolerState updates run until DESTROY; the battery
 * updates pass only their first level to the view. startScan asks BasePresenter.loadApps for the
 * app list, and loadApps picks which of the two consumers it feeds. Whichever list arrives goes
 * straight to the matching view call.
 */
package com.ixreren.touch;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.functions.Consumer;

/**
 * The battery saver scan: hands the screen the current battery level, lists the apps that drain
 * the battery (running processes in app mode, installed apps otherwise) and follows the selection.
 */
public class BatterySaverPresenter extends BasePresenter<BatteryListener> {

    /**
     * Flips to true on the first battery update and never back, so later updates from
     * observeBattery reach no view call.
     */
    private boolean levelShown;

    public BatterySaverPresenter(Loader<LifecycleEvent> loader) {
        super(loader);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // takeUntil with the loader's DESTROY signal ends the subscription when the screen is
        // destroyed, so the bus stops calling a view that is gone.
        EventBus.getDefault().observe(CoolerState.class).takeUntil(loader().buildWith(LifecycleEvent.DESTROY))
                .subscribe(new Consumer<CoolerState>() {
                    @Override
                    public void accept(CoolerState state) throws Exception {
                        view.updateOptimizeButton(state);
                    }
                });
        // Only the first level starts the screen's scan.
        observeBattery(new Consumer<BatteryState>() {
            @Override
            public void accept(BatteryState state) throws Exception {
                if (!levelShown) {
                    levelShown = true;
                    view.onBatteryLevel(state.getLevel());
                }
            }
        });
    }

    /**
     * Only one of the two consumers is expected to fire: the first gets running processes, the
     * second installed apps.
     */
    public void startScan() {
        loadApps(new Consumer<List<AppInfoItem>>() {
            @Override
            public void accept(List<AppInfoItem> result) throws Exception {
                view.showAppInfo(result);
            }
        }, new Consumer<ArrayList<AppInfo>>() {
            @Override
            public void accept(ArrayList<AppInfo> result) throws Exception {
                view.showJunk(result);
            }
        });
    }
}
