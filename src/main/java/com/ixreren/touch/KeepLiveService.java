/*
 * Starts the app's background service and backs it with a periodic JobScheduler job, and undoes
 * both on stop. start schedules the job under one fixed id, and stop cancels that same id before
 * stopping the service, so the job cannot start the service again afterwards. Below Lollipop there
 * is no JobScheduler, so only the service is started or stopped.
 */
package com.ixreren.touch;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

/**
 * Keeps the app's sticky service (TouchMssiService) running while the app lives: starts it, and
 * has a periodic job (TouchJobService) start it again should it stop.
 */
public class KeepLiveService {
    private static final int JOB_ID = 1001;
    /**
     * This is fifteen minutes in milliseconds; newer Android versions will not run a periodic job
     * more often than this.
     */
    private static final long JOB_PERIOD = 15 * 60 * 1000L;

    private final ActionContext context;

    public KeepLiveService(ActionContext context) {
        this.context = context;
    }

    public void start() {
        BaseService.start(context);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Scheduling again with the same id replaces the pending job instead of adding a
            // second one.
            JobInfo job = new JobInfo.Builder(JOB_ID, new ComponentName(context, TouchJobService.class))
                    .setPeriodic(JOB_PERIOD)
                    .build();
            ((JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE)).schedule(job);
        }
    }

    public void stop() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ((JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE)).cancel(JOB_ID);
        }
        context.stopService(new Intent(context, TouchMssiService.class));
    }
}
