/*
 * Relays package install, removal and replacement broadcasts to the shared EventBus as
 * PackageEvent objects that hold the intent's data string and action. Removals and additions
 * flagged as part of an update are dropped, so an app update surfaces only as one replace event.
 */
package com.ixreren.touch.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.ixreren.touch.EventBus;
import com.ixreren.touch.PackageEvent;

public class UnInstallReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {

        switch (intent.getAction()) {
            case Intent.ACTION_PACKAGE_REMOVED:
                // The data string is the package URI, for example package:com.example.app, not a
                // bare package name.
                String dataRemove = intent.getDataString();
                boolean isReplacing = intent.getBooleanExtra(
                        Intent.EXTRA_REPLACING, false);

                // Skips empty data and the removal half of an update.
                if (!TextUtils.isEmpty(dataRemove) && !isReplacing) {
                    EventBus.getInstance().post(new PackageEvent(dataRemove, Intent.ACTION_PACKAGE_REMOVED));
                }
                break;
            case Intent.ACTION_PACKAGE_ADDED:
                String dataAdd = intent.getDataString();
                boolean isReplacingAdd = intent.getBooleanExtra(
                        Intent.EXTRA_REPLACING, false);

                if (!TextUtils.isEmpty(dataAdd) && !isReplacingAdd) {
                    EventBus.getInstance().post(new PackageEvent(dataAdd, Intent.ACTION_PACKAGE_ADDED));
                }
                break;
            case Intent.ACTION_PACKAGE_REPLACED:
                String dataReplace = intent.getDataString();
                boolean isReplacingReplace = intent.getBooleanExtra(
                        Intent.EXTRA_REPLACING, false);

                // The check is inverted here: the event is posted only when EXTRA_REPLACING is
                // true, and an absent extra defaults to false and drops the event.
                if (!TextUtils.isEmpty(dataReplace) && isReplacingReplace) {
                    EventBus.getInstance().post(new PackageEvent(dataReplace, Intent.ACTION_PACKAGE_REPLACED));
                }
                break;
            default:
                break;
        }
    }
}
