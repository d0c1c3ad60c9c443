// Stand-in for com.blankj:utilcode's PermissionUtils (the real library needs androidx and cannot
// load beside the support library). Only isGranted, the member the app calls, checks the
// permissions for real through the running application.
package com.blankj.utilcode.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Process;

public final class PermissionUtils {

    private PermissionUtils() {
    }

    /** True when the app holds every one of the given permissions. */
    public static boolean isGranted(String... permissions) {
        Context context = currentApplication();
        for (String permission : permissions) {
            if (context.checkPermission(permission, Process.myPid(), Process.myUid())
                    != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    private static Context currentApplication() {
        try {
            return (Context) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (Exception e) {
            throw new IllegalStateException("No running application", e);
        }
    }
}
