/*
 * Builds a ShortcutInfoCompat whose intent opens the target activity with the given action. It
 * then asks ShortcutManagerCompat to pin the shortcut, passing a broadcast PendingIntent aimed at
 * the callback receiver.
 */
package com.ixreren.touch;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.support.v4.content.pm.ShortcutInfoCompat;
import android.support.v4.content.pm.ShortcutManagerCompat;
import android.support.v4.graphics.drawable.IconCompat;

/**
 * Asks the launcher to pin a home-screen shortcut.
 */
public class ShortcutHelper {

    /**
     * @param label    string resource of the shortcut's label
     * @param target   activity the shortcut opens
     * @param icon     drawable or mipmap resource of the shortcut's icon
     * @param action   action of the intent the shortcut sends
     * @param id       shortcut id
     * @param callback receiver told once the launcher has pinned the shortcut
     */
    public static void createShortcut(Context context, int label, Class<?> target, int icon,
                                      String action, String id, Class<?> callback) {
        // When the launcher cannot pin shortcuts, the call returns silently and the callback never
        // fires.
        if (!ShortcutManagerCompat.isRequestPinShortcutSupported(context)) {
            return;
        }
        Intent intent = new Intent(context, target);
        intent.setAction(action);
        ShortcutInfoCompat info = new ShortcutInfoCompat.Builder(context, id)
                .setShortLabel(context.getString(label))
                .setIcon(IconCompat.createWithResource(context, icon))
                .setIntent(intent)
                .build();
        // Request code 0 with FLAG_UPDATE_CURRENT means every call for the same callback class
        // shares one PendingIntent. FLAG_IMMUTABLE stops the receiver of the intent from altering
        // it and is required from Android 12.
        PendingIntent pinned = PendingIntent.getBroadcast(context, 0, new Intent(context, callback),
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        ShortcutManagerCompat.requestPinShortcut(context, info, pinned.getIntentSender());
    }
}
