package io.vallelin.locs.xdk.initialize

import android.app.job.JobScheduler
import android.content.Context
import android.content.SharedPreferences

import androidx.work.WorkInfo
import androidx.work.WorkManager

import io.vallelin.common.storage.SharedPrefsHelper
import io.vallelin.xlog.XLog

import java.util.concurrent.TimeUnit

internal class JobCancellationHelper(
    val context: Context,
    val sharedPreferences: SharedPreferences = SharedPrefsHelper.provideCustomSharedPrefs(context)
) {

  /**
   * If not already done once, and more than the given number (default 99) of jobs are pending,
   * cancels all work and jobs, clears the stored scheduling data in shared preferences and
   * marks the cancellation as done.
   *
   * @param tooManyJobs integer.
   * @return true if it determines its time to cancel all jobs and work, else false.
   */
  fun cancelAllWorkAndJobsIfNeeded(tooManyJobs: Int = 99): Boolean {

    // Any failure is logged and reported as false, so callers never see an exception from here.
    try {
      val jobScheduler: JobScheduler = context.getSystemService(Context.JOB_SCHEDULER_SERVICE) //
          as JobScheduler

      // The stored flag is checked before the pending jobs are counted. Cancellation runs only
      // when more than tooManyJobs are pending, for example 100 with the default.
      if (didNotAlreadyCancel() && jobScheduler //
              .allPendingJobs.size > tooManyJobs) {
        val workManager: WorkManager = WorkManager.getInstance()

        // Cancel tagged work if any is known, else all WorkManager work
        val workInfoList: List<WorkInfo>? = try {

          // Waits at most 30 seconds. A timeout or failure yields null, which falls back to
          // cancelling all work.
          workManager.getWorkInfosByTag("xworkInfoTag")[30, TimeUnit.SECONDS]
        } catch (throwable: Throwable) {

          XLog.d(throwable)
          null
        }

        if (workInfoList.isNullOrEmpty()) {
          workManager.cancelAllWork()
        } else {

          workManager.cancelAllWorkByTag("xworkInfoTag")
        }

        // The scheduling prefs are cleared before the flag is set, so a crash in between leaves
        // the flag unset and allows another attempt.
        clearAllWorkScheduleSharedPrefs()

        jobScheduler.cancelAll()

        // commit writes the flag synchronously, so the cancellation stays a one-time action across
        // restarts.
        setAlreadyCancelled()
        return true
      }
    } catch (throwable: Throwable) {
      XLog.w(throwable)
    }

    return false
  }

  fun clearAllWorkScheduleSharedPrefs() {

    SharedPrefsHelper //
        .provideWorkSchedulingSharedPrefs(context) //
        .edit() //
        .clear() //
        .commit()
  }

  fun setAlreadyCancelled() = sharedPreferences.edit() //
          .putBoolean("xm.cancellation.key", true).commit()

  fun didAlreadyCancel() = sharedPreferences //
      .getBoolean("xm.cancellation.key", false)

  fun didNotAlreadyCancel() = !didAlreadyCancel()
}
