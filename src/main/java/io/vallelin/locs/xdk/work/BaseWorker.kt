/*
 * Base class for WorkManager workers that gets each run's environment ready before handing off to
 * the subclass. It first downloads the config and re-initializes if the stored config is local,
 * then sets up logging from remote config only. Only then does it call doWorkForResult inside
 * tryCatchThrowable. If that call never assigns a result, the run returns the failure result.
 */
package io.vallelin.locs.xdk.work

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import io.vallelin.common.utils.MainConfigFetch
import io.vallelin.common.utils.XLoggerHelper
import io.vallelin.common.utils.tryCatchThrowable
import io.vallelin.locs.xdk.utils.provideResultFailure
import io.vallelin.locs.xdk.utils.workType
import io.vallelin.networkmodule.utils.downloadConfigAndReinitialize

internal abstract class BaseWorker(context: Context, val workerParameters: WorkerParameters) :
    Worker(context, workerParameters) {

    abstract fun doWorkForResult(): Result

    override fun doWork(): Result {
        downloadAndReinitIfConfigWasCreatedLocally()
        XLoggerHelper.initializeWithRemoteConfigOnly(applicationContext)
        // Failure is the default, so a subclass call that does not finish leaves a failure as the
        // outcome.
        var workerResult: Result = provideResultFailure()

        tryCatchThrowable {
            workerResult = doWorkForResult()
        }

        return workerResult
    }

    /**
     * Gives null when there is no work type, or when the string matches no constant name exactly,
     * since enumValueOf throws IllegalArgumentException in that case.
     */
    private inline fun <reified E : Enum<E>> workTypeAsEnum(): E? {
        return workTypeAsString()?.let {
            try {
                enumValueOf<E>(it)
            } catch (e: IllegalArgumentException) {
                null
            }
        }
    }

    fun workTypeAsString(): String? {
        return workerParameters.inputData.workType()
    }

    /**
     * Downloads the config and re-initializes when the current config
     * was created locally.
     */
    fun downloadAndReinitIfConfigWasCreatedLocally() {
        if (MainConfigFetch.getConfig(applicationContext).android.isLocal) {
            downloadConfigAndReinitialize(applicationContext)
        }
    }

}
