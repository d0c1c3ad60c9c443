// Stand-in for the AppsFlyer attribution SDK (com.appsflyer): only the members the app calls,
// under the names it calls them. It contacts nothing; with no attribution service there is never
// any conversion data, so the listener is not called.
package com.appsflyer;

import android.content.Context;

public class AppsFlyerLib {
    private static final AppsFlyerLib INSTANCE = new AppsFlyerLib();

    /** The shared instance. */
    public static AppsFlyerLib rpC4() {
        return INSTANCE;
    }

    /** Initialises the tracker with the developer key and the conversion listener. */
    public AppsFlyerLib uwYS(String devKey, AppsFlyerConversionListener listener, Context context) {
        return this;
    }

    /** Starts tracking for the app. */
    public void uwYS(Context context) {
    }
}
