package com.tool.module_main.service;

import android.app.job.JobParameters;
import android.app.job.JobService;

/**
 * Each run starts a SimpleDownloadTask, which reports the current location, and ends the job when
 * the task has finished.
 */
public class MyJobService extends JobService {

    @Override
    public boolean onStartJob(JobParameters params) {
        new SimpleDownloadTask() {
            @Override
            protected void onPostExecute(String s) {
                super.onPostExecute(s);
                jobFinished(params, false);
            }
        }.execute(params);
        return true;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        return false;
    }
}
