/*
 * Any broadcast this receiver is registered for starts TouchMssiService through BaseService.start,
 * so each such broadcast acts as a wake-up.
 */
package com.ixreren.touch;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Wakes the app's sticky service on any broadcast it is registered for.
 */
public class BaseReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        BaseService.start(context);
    }
}
