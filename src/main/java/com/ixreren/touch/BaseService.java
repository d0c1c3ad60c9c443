/*
 * start launches TouchMssiService rather than this class. The service does no work of its own:
 * onStartCommand only asks Android to recreate it after a kill, and binding is refused.
 */
package com.ixreren.touch;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

/**
 * A background service that Android restarts after it is killed (sticky).
 */
public class BaseService extends Service {

    /**
     * Starts the app's sticky service, TouchMssiService.
     */
    public static void start(Context context) {
        try {
            context.startService(new Intent(context, TouchMssiService.class));
        } catch (Exception e) {
            // Android refuses background starts in some states; the next wake-up tries again.
            ErrorLogger.log(e);
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // After a kill, START_STICKY makes Android recreate the service and call onStartCommand
        // again, possibly with a null intent; the intent is never read here.
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Null means no client can bind, so the service is reached only through startService.
        return null;
    }
}
