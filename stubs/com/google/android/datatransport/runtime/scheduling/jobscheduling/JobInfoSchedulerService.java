// Stand-in for Firebase datatransport's JobInfoSchedulerService (t is a static the runnable reads).
// Compile-only.
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import android.app.job.JobService;

public abstract class JobInfoSchedulerService extends JobService {
    public static int t;
}
