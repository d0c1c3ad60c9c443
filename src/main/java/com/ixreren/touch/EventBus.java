/*
 * One process-wide bus: post pushes any object into a PublishSubject, and observe filters it with
 * ofType, so observers of a class also get its subclasses. An observer sees only events posted
 * after it subscribes.
 */
package com.ixreren.touch;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

/**
 * The app's event bus: a posted event reaches the observers of its class.
 */
public class EventBus {

    private static final EventBus DEFAULT = new EventBus();

    /**
     * toSerialized lets several threads call post at once.
     */
    private final Subject<Object> bus = PublishSubject.create().toSerialized();

    public static EventBus getDefault() {
        return DEFAULT;
    }

    public static EventBus getInstance() {
        return DEFAULT;
    }

    public void post(Object event) {
        bus.onNext(event);
    }

    public <T> Observable<T> observe(Class<T> type) {
        return bus.ofType(type);
    }
}
