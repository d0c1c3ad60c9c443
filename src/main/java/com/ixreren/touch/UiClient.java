/*
 * Abstract UI-thread client created through a builder. builder(context) returns a Builder whose
 * build() rejects a null context with IllegalArgumentException and otherwise returns a
 * UiClientImpl. Implementations launch a flow, with or without FlowParams, and fetch FlowDetails,
 * which may throw RemoteException.
 */
package com.ixreren.touch;

import android.content.Context;
import android.os.RemoteException;
import android.support.annotation.NonNull;
import android.support.annotation.UiThread;

public abstract class UiClient {

    /**
     * Returns a {@link Builder} to configure a new {@link UiClient}.
     */
    @UiThread
    public static Builder builder(@NonNull Context context) {
        return new Builder(context);
    }


    @UiThread
    public abstract void launchFlow();

    @UiThread
    public abstract void launchFlowWith(@NonNull FlowParams params);


    @UiThread
    public abstract FlowDetails fetchDetails() throws RemoteException;

    /**
     * Builder of UiClient
     */
    public static final class Builder {

        private final Context context;

        private Builder(Context context) {
            this.context = context;
        }

        @UiThread
        public UiClient build() {
            // A null context passes builder() and is rejected only here, at build time.
            if (context == null) {
                throw new IllegalArgumentException("Please provide a valid Context.");
            }

            return new UiClientImpl(context);
        }
    }
}
