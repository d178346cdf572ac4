// Stand-in for Google's transport runtime JobInfoSchedulerService: the job service that uploads
// logged events; a is its log tag.
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import android.app.job.JobParameters;
import android.app.job.JobService;

public class JobInfoSchedulerService extends JobService {
    public static final String a = "JobInfoSchedulerService";

    @Override
    public boolean onStartJob(JobParameters params) {
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        return true;
    }
}
