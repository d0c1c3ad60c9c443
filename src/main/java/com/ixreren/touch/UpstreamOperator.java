/*
 * Base for RxJava operators built on one upstream Observable, whose source is checked by
 * Preconditions.requireNonNull.
 */
package com.ixreren.touch;

import io.reactivex.Observable;

abstract class UpstreamOperator<Upstream, Downstream> extends Observable<Downstream> {

    protected final Observable<Upstream> source;

    UpstreamOperator(Observable<Upstream> source) {
        this.source = Preconditions.requireNonNull(source, "source is null");
    }
}
