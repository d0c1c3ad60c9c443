/*
 * Wraps the signal Observable a Loader builds. Subscribing to it subscribes to the signal, cast to
 * T, and apply adds takeUntil(signal) to an upstream. The cast is unchecked; takeUntil needs only
 * the emission, not its value.
 */
package com.ixreren.touch;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.Observer;

/**
 * What a Loader builds: a signal that fires once at a lifecycle event. Given to takeUntil it
 * ends a stream there; given to compose it does the same to the upstream.
 */
public final class BuildResult<T> implements ObservableSource<T>, ObservableTransformer<T, T> {

    private final Observable<?> signal;

    public BuildResult(Observable<?> signal) {
        this.signal = signal;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void subscribe(Observer<? super T> observer) {
        ((Observable<T>) signal).subscribe(observer);
    }

    @Override
    public ObservableSource<T> apply(Observable<T> upstream) {
        // The upstream completes at the signal's first item, so items after the lifecycle event
        // are not delivered.
        return upstream.takeUntil(signal);
    }
}
