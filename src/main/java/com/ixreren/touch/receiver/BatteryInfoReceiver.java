/*
 * Turns each battery-changed broadcast into a BatteryState holding the charge level and the
 * temperature in degrees Celsius, and posts it on the shared EventBus singleton.
 */
package com.ixreren.touch.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;

import com.ixreren.touch.BatteryState;
import com.ixreren.touch.EventBus;

public class BatteryInfoReceiver extends BroadcastReceiver {
    private Context context;

    @Override
    public void onReceive(Context context, Intent intent) {
        this.context = context;
        String action = intent.getAction();
        if (Intent.ACTION_BATTERY_CHANGED.equals(action)) {
            // A missing level extra is read as 0, and the value is passed on as reported, without
            // scaling.
            int level = intent.getIntExtra("level", 0);
            // Reported in tenths of a degree Celsius
            double temperature = intent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0) / 10.0;
            EventBus.getInstance().post(new BatteryState(level, temperature));
        }
    }
}
