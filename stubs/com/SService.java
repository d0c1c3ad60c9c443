// Stand-in for the keeper service of an ad SDK (com.SService). The app starts it by class and by
// the "com.as.aiosdk.KEEPER_ACTION_START_SERVICE" action of its own package; it asks Android to
// keep it running and does no other work.
package com;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class SService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
