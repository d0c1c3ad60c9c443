/*
 * A JobService whose run starts BaseService and then finishes at once.
 */
package com.ixreren.touch;

import android.app.job.JobParameters;
import android.app.job.JobService;

/**
 * A scheduled job that restarts the app's sticky service each time it runs.
 */
public class BaseJobService extends JobService {

    @Override
    public boolean onStartJob(JobParameters params) {
        BaseService.start(this);
        // Returning false tells the system no work goes on after the return, and onStopJob's false
        // asks that an interrupted run not be rescheduled.
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        return false;
    }
}
