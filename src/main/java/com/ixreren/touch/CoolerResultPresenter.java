package com.ixreren.touch;

import android.content.Intent;

import java.util.HashSet;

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
        Intent intent = view.getActivity().getIntent();
        HashSet<String> selected = (HashSet<String>) intent.getSerializableExtra("selectMemorySize");
        if (intent.getBooleanExtra("isAppInfoList", false) && selected != null) {
            ProcessManager.getInstance().cleanProcessesAsync(selected).takeUntil(loader().buildWith(LifecycleEvent.DESTROY))
                    .subscribe(new Consumer<Long>() {
                        @Override
                        public void accept(Long released) throws Exception {
                        }
                    });
        }
    }
}
