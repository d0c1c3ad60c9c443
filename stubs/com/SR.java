// Stand-in for the shortcut receiver of an ad SDK (com.SR). ShortcutHelper has Android call it
// back once the launcher has pinned a shortcut; the SDK's own handling is not rebuilt.
package com;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class SR extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
