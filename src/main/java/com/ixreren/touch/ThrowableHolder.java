/*
 * AtomicReference to a Throwable whose setOnce and takeThrowable delegate to ThrowableHelper,
 * passing this holder as the reference.
 */
package com.ixreren.touch;

import java.util.concurrent.atomic.AtomicReference;

public final class ThrowableHolder extends AtomicReference<Throwable> {
    private static final long serialVersionUID = 3949248817947090603L;

    public boolean setOnce(Throwable throwable) {
        return ThrowableHelper.store(this, throwable);
    }

    public Throwable takeThrowable() {
        return ThrowableHelper.take(this);
    }
}
