package io.vallelin.locs.xdk.work.workers.init

import android.content.Context
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import io.vallelin.common.utils.InitializationHelper
import io.vallelin.locs.xdk.initialize.JobCancellationHelper
import io.vallelin.locs.xdk.utils.X_WORK_INFO_TAG
import io.vallelin.locs.xdk.work.BaseWorker
import io.vallelin.locs.xdk.work.types.XInitWorkType
import io.vallelin.networkmodule.utils.downloadConfigAndReinitialize

/**
 * AndroidXDK's init work (held by no source file, written from AndroidXDK, which enqueues
 * it once and schedules it periodically, and for deactivation). Deactivation cancels the SDK's
 * work and forgets its schedules. Init, while the SDK is enabled and the config's minutes between
 * inits have passed, clears runaway jobs, refreshes the config from the server (BaseWorker has
 * just fetched it on a first run, when the config is still the local one) and notes the time.
 */
internal class InitWorker(context: Context, workerParameters: WorkerParameters) :
    BaseWorker(context, workerParameters) {

    override fun doWorkForResult(): Result {
        val context = applicationContext
        if (workTypeAsString() == XInitWorkType.DEACTIVATE.name) {
            WorkManager.getInstance(context).cancelAllWorkByTag(X_WORK_INFO_TAG)
            JobCancellationHelper(context).clearAllWorkScheduleSharedPrefs()
            return Result.success()
        }
        if (InitializationHelper.isEnabled(context) && InitializationHelper.shouldInitSDK(context)) {
            JobCancellationHelper(context).cancelAllWorkAndJobsIfNeeded()
            if (InitializationHelper.lastInitialized(context) != 0L) {
                downloadConfigAndReinitialize(context)
            }
            InitializationHelper.saveTimeOfInitializationCommit(context)
        }
        return Result.success()
    }
}
