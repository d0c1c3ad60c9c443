/*
 * Presenter that reads launch extras from the view's activity intent and asks the shared
 * BoostModel to clean memory for a set of process names. It also runs repeating six-minute timers
 * that clear interval flags in CleanerCache. Each timer type (2, 3 or 4) owns one Disposable
 * field, which is filled in onSubscribe. This lets a later startTimer call for the same type
 * dispose the earlier timer. Cleaning is bound to the DESTROY lifecycle event.
 */
package com.ixreren.touch;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.TimeUnit;

public class BoostPresenter extends BasePresenter<MessageCallback> {

    private BoostModel model;
    private boolean fromAppInfoList;

    private Disposable cpuCoolerTimer;
    private Disposable batterySaverTimer;
    private Disposable memoryBoosterTimer;

    public BoostPresenter(
            Loader<LifecycleEvent> lifecycleEventLoader) {
        super(lifecycleEventLoader);
        model = BoostModel.getInstance();
    }

    /**
     * Reads whether the screen came from the app info list, defaulting to false, and sets the
     * battery saver flag to true. The key spelling must match the one cleared in onTick.
     */
    @Override public void onCreate() {
        this.fromAppInfoList =
                view.getActivity().getIntent().getBooleanExtra("isAppInfoList", false);
        CleanerCache.getInstance().putBoolean("batterySaverIntercal", true);
    }

    /**
     * Cleans only when the screen came from the app info list, using the process names passed in
     * the intent as a serializable set under selectMemorySize.
     */
    public void restoreSelection() {
        if (fromAppInfoList) {
            cleanMemory((HashSet) (view.getActivity().getIntent()).getSerializableExtra("selectMemorySize"));
        }
    }

    /**
     * Hands the names to the model and subscribes with an empty consumer, so the emitted Long is
     * discarded. Binding to DESTROY ends the stream when the screen is destroyed.
     */
    public void cleanMemory(Set<String> processNames) {
        model.cleanMemory(processNames)
                .compose(lifecycleProvider().<Long>bindUntilEvent(LifecycleEvent.DESTROY))
                .subscribe(new Consumer<Long>() {
                    @Override public void accept(Long aLong) throws Exception {

                    }
                });
    }

    /**
     * Type 2 maps to the memory booster, 3 to the CPU cooler and 4 to the battery saver, matching
     * the fields and cache keys below. Any other type still starts a timer, but its ticks change
     * nothing and its Disposable is not kept.
     */
    public void startTimer(final int type) {
        // Disposes only the previous timer of the same type, so restarting a type replaces its
        // running timer rather than adding a second one.
        if (type == 2 && memoryBoosterTimer != null) {
            memoryBoosterTimer.dispose();
        } else {
            if (type == 3 && cpuCoolerTimer != null) {
                cpuCoolerTimer.dispose();
            } else {
                if(type == 4 && batterySaverTimer != null){
                    batterySaverTimer.dispose();
                }
            }
        }
        // First tick after six minutes, then every six minutes. The screen closes as it opens the
        // tool, so the timer is not bound to it.
        Observable.interval(6, 6, TimeUnit.MINUTES)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer() {
                    @Override public void onNext(Object o) {
                        onTick((Long) o);
                    }

                    // Stores the Disposable in this type's field so the next startTimer call for
                    // that type can dispose it.
                    @Override public void onSubscribe(Disposable d) {
                        if (type == 2) {
                            memoryBoosterTimer = d;
                        } else if (type == 3) {
                            cpuCoolerTimer = d;
                        } else if (type == 4) {
                            batterySaverTimer = d;
                        }
                    }

                    // Each tick writes false to this type's interval flag, and later ticks rewrite
                    // the same value.
                    public void onTick(Long tick) {
                        if (type == 2) {
                            CleanerCache.getInstance().putBoolean("memoryBoosterInterval", false);
                        } else if (type == 3) {
                            CleanerCache.getInstance().putBoolean("cpuCoolerIntercal", false);
                        } else if (type == 4) {
                            CleanerCache.getInstance().putBoolean("batterySaverIntercal", false);
                        }
                    }

                    @Override public void onComplete() {

                    }

                    @Override public void onError(Throwable e) {

                    }
                });
    }
}
