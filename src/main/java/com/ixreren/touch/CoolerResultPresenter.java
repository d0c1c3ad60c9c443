/*
 * start stores the cooler flag, then lets BasePresenter close the selected processes. Neither the
 * freed byte count nor the boolean that closeSelectedProcesses returns is used.
 */
package com.ixreren.touch;

import io.reactivex.functions.Consumer;

/**
 * The CPU cooler result: closes the selected processes and marks the cooler as just run.
 */
public class CoolerResultPresenter extends BasePresenter<MessageCallback> {

    public CoolerResultPresenter(Loader<LifecycleEvent> loader) {
        super(loader);
    }

    public void start() {
        CleanerCache.getInstance().putBoolean("cpuCoolerIntercal", true);
        // The consumer is empty because this screen shows no released size.
        closeSelectedProcesses(new Consumer<Long>() {
            @Override
            public void accept(Long released) throws Exception {
            }
        });
    }
}
