package com.ixreren.touch;

import com.trello.rxlifecycle2.LifecycleProvider;

/**
 * A screen's presenter. The screen that builds it is both its view and its lifecycle.
 */
public abstract class BasePresenter<V> {

    protected V view;
    private final Loader<LifecycleEvent> loader;

    @SuppressWarnings("unchecked")
    public BasePresenter(Loader<LifecycleEvent> loader) {
        this.loader = loader;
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
}
