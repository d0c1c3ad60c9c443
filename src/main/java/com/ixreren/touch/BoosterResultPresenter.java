/*
 * loadData first stores the booster flag. It then has closeSelectedProcesses kill the selection
 * and shows the freed bytes as MB. When nothing is being closed, it shows the size text the
 * starting Intent carries, or zero. setSource starts a repeating timer that clears the battery
 * saver flag when the source is 4.
 */
package com.ixreren.touch;

import android.content.Intent;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

/**
 * The memory boost result: closes the selected processes and reports what was released, and marks
 * the booster as just run.
 */
public class BoosterResultPresenter extends BasePresenter<ResultView> {

    public BoosterResultPresenter(Loader<LifecycleEvent> loader) {
        super(loader);
    }

    public void loadData() {
        // Stored on every load, whichever branch follows, and written with commit before anything
        // else runs.
        CleanerCache.getInstance().putBoolean("memoryBoosterInterval", true);
        boolean closing = closeSelectedProcesses(new Consumer<Long>() {
            @Override
            public void accept(Long released) throws Exception {
                // ProcessUtil.toMegabytes turns the emitted byte count into the MB figure the view
                // shows.
                view.setReleasedSize(ProcessUtil.toMegabytes(released));
            }
        });
        // True means closing has started and the result will come through the consumer above, so
        // the Intent is not read.
        if (closing) {
            return;
        }
        Intent intent = view.getActivity().getIntent();
        // The extra is shown as text, just as it was passed, without being parsed.
        if (intent.getStringExtra("selectInstallMemorySize") != null) {
            view.setReleasedText(intent.getStringExtra("selectInstallMemorySize"));
        } else {
            // Opened again within the booster's interval: nothing was released this time.
            view.setReleasedSize(0);
        }
    }

    /**
     * Source 4 is the battery saver, opened from here: its flag clears on the six-minute tick, as
     * with the timers of the home screen. This screen closes as it opens the saver, so the timer
     * is not bound to it.
     */
    public void setSource(final int source) {
        // The first tick comes after six minutes, then one every six minutes. Ticks move to the
        // main thread before the flag is written, and for any source but 4 they do nothing.
        Observable.interval(6, 6, TimeUnit.MINUTES)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long tick) throws Exception {
                        if (source == 4) {
                            CleanerCache.getInstance().putBoolean("batterySaverIntercal", false);
                        }
                    }
                });
    }
}
