/*
 * WorkManager worker that runs one measurement pass through MetaHelp when background measurement
 * is enabled in preferences. When WorkManager stops it, it marks MetaHelp stopped and stops each
 * running metrics worker.
 */
package com.obrazo.sdk.workers;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.obrazo.sdk.utils.FileLoggingTree;
import com.obrazo.sdk.utils.PreferencesManager;

public class BackgroundWorker extends Worker {
    public final MetaHelp metaHelp;

    public BackgroundWorker(@NonNull Context appContext, @NonNull WorkerParameters workerParams) {
        super(appContext, workerParams);
        metaHelp = new MetaHelp(getApplicationContext());
    }

    @Override
    public final ListenableWorker.Result doWork() {
        // With background measurement off the job still reports success, so WorkManager does not
        // retry it.
        if (!PreferencesManager.getInstance().getIsBackgroundMeasurementEnabled()) {
            return ListenableWorker.Result.success();
        }

        // Both flags default to false when the work request did not supply them.
        final boolean isAppOpen = getInputData().getBoolean("isAppOpen", false);
        final boolean isClosed = getInputData().getBoolean("isClosed", false);

        // The worker's result is whatever MetaHelp returns for this pass.
        return metaHelp.runMeasurements(
                isAppOpen,
                isClosed,
                false,
                false,
                false,
                false,
                true
        );
    }

    @Override
    public final void onStopped() {
        super.onStopped();
        // The logging tree is created on demand if none exists yet.
        if (MetaHelp.fileLoggingTree == null) {
            MetaHelp.fileLoggingTree = new FileLoggingTree(getApplicationContext());
        }
        // isStopped is set on the shared MetaHelp before each non-null worker is stopped; a null
        // worker list is skipped.
        metaHelp.isStopped = true;
        if (metaHelp.workers != null) {
            for (BaseMetricsWorker worker : metaHelp.workers) {
                if (worker != null) {
                    worker.stop();
                }
            }
        }
    }
}
