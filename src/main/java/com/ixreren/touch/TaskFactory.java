/*
 * Ignores its context; createFetchTask returns a new FetchTask on each call.
 */
package com.ixreren.touch;

import android.content.Context;

/**
 * Creates the marks of the app's tasks.
 */
public class TaskFactory {

    public TaskFactory(Context context) {
    }

    public FetchTask createFetchTask() {
        return new FetchTask();
    }
}
