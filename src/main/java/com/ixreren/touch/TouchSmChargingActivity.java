/*
 * In onCreate it subscribes to BatteryState events from EventBus and writes each event's level and
 * temperature into two text views through format strings. It then registers a BatteryInfoReceiver
 * for the battery-changed broadcast and wires the close control to finish. onDestroy undoes both:
 * it unregisters the receiver and disposes the subscription.
 */
package com.ixreren.touch;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.chris.touch.cleaner.R;
import com.ixreren.touch.receiver.BatteryInfoReceiver;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

/**
 * Shows the battery level and temperature from the battery broadcast while it lives, with a
 * close control.
 */
public class TouchSmChargingActivity extends BaseMessageActivity {
    private final BatteryInfoReceiver receiver = new BatteryInfoReceiver();
    private Disposable subscription;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.msg_charging);
        final TextView level = findViewById(R.id.msg_battery_level);
        final TextView temperature = findViewById(R.id.msg_battery_temperature);
        subscription = EventBus.getDefault().observe(BatteryState.class).subscribe(new Consumer<BatteryState>() {
            @Override
            public void accept(BatteryState state) {
                level.setText(getString(R.string.msg_battery_level, state.getLevel()));
                temperature.setText(getString(R.string.msg_battery_temperature, state.getTemperature()));
            }
        });
        // The battery broadcast is sticky, so registering may deliver the current state at once;
        // the subscription already exists by then.
        registerReceiver(receiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        findViewById(R.id.msg_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(receiver);
        // Disposing stops later events from writing into the views of a destroyed activity.
        subscription.dispose();
        super.onDestroy();
    }
}
