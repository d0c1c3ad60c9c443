/*
 * Holds the app's fixed package name in a private constant, and getPackageName returns it to every
 * caller unchanged.
 */
package com.ixreren.touch;

/**
 * Fixed facts about this app.
 */
public final class AppConfig {
    /** The manifest package, which is also the name of the app's main process. */
    private static final String PACKAGE_NAME = "com.chris.touch.cleaner";

    private AppConfig() {
    }

    public static String getPackageName() {
        return PACKAGE_NAME;
    }
}
