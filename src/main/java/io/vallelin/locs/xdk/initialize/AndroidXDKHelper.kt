package io.vallelin.locs.xdk.initialize

import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.ExistingWorkPolicy
import androidx.work.ListenableWorker
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import io.vallelin.common.work.WorkFrequencyEnforcer
import io.vallelin.locs.xdk.models.Duration
import io.vallelin.locs.xdk.utils.X_WORK_INFO_TAG
import io.vallelin.locs.xdk.utils.inputData
import io.vallelin.locs.xdk.work.types.XInitWorkType
import io.vallelin.locs.xdk.work.workers.XWorkSchedule
import io.vallelin.xlog.XLog

/**
 * Puts AndroidXDK's work to WorkManager (held by no source file, written from AndroidXDK):
 * one-time work when its frequency enforcer lets it run, under the enforcer's tag as unique work
 * and work type (after the given delay, if any), and periodic work when its schedule says so.
 */
internal object AndroidXDKHelper {

    @Suppress("DEPRECATION")
    fun enqueueOneTimeWorkIfShouldRun(
        frequencyEnforcer: WorkFrequencyEnforcer,
        workerClass: Class<out ListenableWorker>,
        duration: Duration? = null
    ): Boolean {
        if (!frequencyEnforcer.shouldRun()) return false
        val request = OneTimeWorkRequest.Builder(workerClass)
            .setInputData(frequencyEnforcer.workTag.inputData())
            // Deactivation work is left untagged, so the cancellation that it runs spares it.
            .apply { if (frequencyEnforcer.workTag != XInitWorkType.DEACTIVATE.name) addTag(X_WORK_INFO_TAG) }
            .apply { duration?.let { setInitialDelay(it.duration, it.timeUnit) } }
            .build()
        WorkManager.getInstance().enqueueUniqueWork(frequencyEnforcer.workTag, ExistingWorkPolicy.REPLACE, request)
        frequencyEnforcer.saveTimeOfRun(useCommit = true)
        return true
    }

    @Suppress("DEPRECATION")
    fun scheduleWorkIfNecessary(xWorkSchedule: XWorkSchedule): Boolean {
        if (!xWorkSchedule.shouldScheduleUniquePeriodicWork()) return false
        WorkManager.getInstance().enqueueUniquePeriodicWork(
            xWorkSchedule.periodicWorkType,
            ExistingPeriodicWorkPolicy.UPDATE,
            xWorkSchedule.periodicWorkRequest()
        )
        xWorkSchedule.saveSchedulingToSharedPrefs()
        XLog.i(xWorkSchedule.description())
        return true
    }
}
