/*
 * A callback registered on the Application keeps live activities in one static list, ordered by
 * creation and by latest resume. getCurrentActivity returns the tail, which is how AdManager tags
 * each ad load with the screen on top. Every access to the list locks on the class. finishAll
 * works on a copy, so onActivityDestroyed can remove entries while the finish loop runs.
 */
package com.ixreren.touch;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the app's live activities, the one last resumed on top.
 */
public final class ActivityTracker implements Application.ActivityLifecycleCallbacks {

    private static final List<Activity> ACTIVITIES = new ArrayList<Activity>();

    private ActivityTracker() {
    }

    /**
     * Starts tracking for a new process, which has no activities yet.
     */
    public static void register(Application application) {
        synchronized (ActivityTracker.class) {
            // Clearing drops entries left from an earlier registration before a fresh callback is
            // added.
            ACTIVITIES.clear();
        }
        application.registerActivityLifecycleCallbacks(new ActivityTracker());
    }

    /**
     * The activity on top, or null when none lives.
     */
    public static synchronized Activity getCurrentActivity() {
        return ACTIVITIES.isEmpty() ? null : ACTIVITIES.get(ACTIVITIES.size() - 1);
    }

    public static void finishAll() {
        List<Activity> copy;
        synchronized (ActivityTracker.class) {
            copy = new ArrayList<Activity>(ACTIVITIES);
        }
        // Activities already finishing are skipped, so none is told to finish twice.
        for (Activity activity : copy) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        synchronized (ActivityTracker.class) {
            ACTIVITIES.add(activity);
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        synchronized (ActivityTracker.class) {
            // Moves a known activity to the end: [A, B] becomes [B, A] when A resumes. An activity
            // not recorded at creation is not added here.
            if (ACTIVITIES.remove(activity)) {
                ACTIVITIES.add(activity);
            }
        }
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        synchronized (ActivityTracker.class) {
            // Removal on destroy keeps finished screens out of getCurrentActivity.
            ACTIVITIES.remove(activity);
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }
}
