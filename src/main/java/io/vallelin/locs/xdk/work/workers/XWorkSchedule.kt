/*
 * Describes one periodic background job and decides whether it needs to be enqueued again, using
 * its period and last scheduling time stored in shared preferences under keys derived from the
 * work type. Callers check shouldScheduleUniquePeriodicWork, build the request with
 * periodicWorkRequest, then call saveSchedulingToSharedPrefs so the next check sees the new period
 * and time. The companion functions build the same keys without an instance, so stored values can
 * be reset from anywhere.
 */
package io.vallelin.locs.xdk.work.workers

import android.content.Context
import android.content.SharedPreferences
import androidx.work.Constraints
import androidx.work.PeriodicWorkRequest
import androidx.work.Worker
import io.vallelin.common.storage.provideCustomSharedPrefs
import io.vallelin.locs.xdk.utils.addTagIfNotDeactivate
import io.vallelin.locs.xdk.utils.asPeriodicWorkType
import io.vallelin.locs.xdk.utils.inputData
import io.vallelin.locs.xdk.utils.uniquePeriodicWorkDoesNotExist
import java.util.Date
import java.util.concurrent.TimeUnit

@Suppress("unused")
internal open class XWorkSchedule(
    val workType: String,
    val period: Long,
    val periodTimeUnit: TimeUnit,
    val persisted: Boolean = true,
    val recurring: Boolean = true,
    val worker: Class<out Worker>,
    val forceScheduling: Boolean = false,
    val sharedPreferences: SharedPreferences,
    val constraints: Constraints? = null
) {

    /**
     * Leaves persisted and recurring true, forceScheduling false and constraints null.
     */
    constructor(workName: String, repeatInterval: Long, repeatIntervalTimeUnit: TimeUnit, workerClass: Class<out Worker>,
                workSchedulingSharedPrefs: SharedPreferences) : this(workType = workName, period = repeatInterval,
        periodTimeUnit = repeatIntervalTimeUnit, worker = workerClass, sharedPreferences = workSchedulingSharedPrefs)

    /**
     * Both keys embed this value, so they match the ones the companion builds from the same work
     * type.
     */
    val periodicWorkType = workType.asPeriodicWorkType()
    val sharedPrefsPeriodKey = sharedPrefsPeriodKey(workType)
    val sharedPrefsTimeLastScheduledKey = sharedPrefsTimeLastScheduledKey(workType)

    companion object {

        fun periodicWorkType(workType: String) = workType.asPeriodicWorkType()

        fun sharedPrefsPeriodKey(workType: String) =
            "XWorkSchedule_period_" + periodicWorkType(workType)

        fun sharedPrefsTimeLastScheduledKey(workType: String) =
            "XWorkSchedule_last_scheduled_" + periodicWorkType(workType)

        fun clearSharedPrefsWithWorkType(
            context: Context,
            workType: String,
            sharedPreferences: SharedPreferences = provideCustomSharedPrefs(context)
        ) {
            // Writes zeros synchronously instead of removing the keys. A zero time makes
            // millisSinceLastScheduled equal to now, far more than seven days, so the next check
            // forces scheduling.
            sharedPreferences.edit()
                .putLong(sharedPrefsPeriodKey(workType), 0L)
                .putLong(sharedPrefsTimeLastScheduledKey(workType), 0L)
                .commit()
        }

    }

    fun minDurationToForceScheduling() = TimeUnit.DAYS.toMillis(7)

    fun periodInMillis(): Long {
        return periodTimeUnit.toMillis(period)
    }

    /**
     * Example: saved at 1,000 and now 5,000 gives 4,000. With nothing saved the result is now
     * itself.
     */
    fun millisSinceLastScheduled(now: Long = Date().time): Long {
        return now - getLastSavedTimeOfSheduling()
    }

    fun shouldForceScheduling(): Boolean {
        return forceScheduling || (millisSinceLastScheduled() > minDurationToForceScheduling())
    }

    fun getLastSavedTimeOfSheduling(): Long {
        return sharedPreferences.getLong(sharedPrefsTimeLastScheduledKey, 0L)
    }

    fun getLastSavedPeriodInMillis(): Long {
        return sharedPreferences.getLong(sharedPrefsPeriodKey, 0L)
    }

    /**
     * Compares milliseconds: a stored 15 minutes (900,000) against a new 30 minutes (1,800,000)
     * differs. A missing value (0) differs from any nonzero period.
     */
    fun isLastSavedPeriodDifferent(): Boolean {
        return getLastSavedPeriodInMillis() != periodInMillis()
    }

    fun saveSchedulingToSharedPrefs(
        timeLastScheduled: Long = Date().time,
        periodToSave: Long = periodInMillis(),
        commit: Boolean = false
    ) {
        val editor = sharedPreferences.edit()
            .putLong(sharedPrefsPeriodKey, periodToSave)
            .putLong(sharedPrefsTimeLastScheduledKey, timeLastScheduled)
        // commit blocks until written; apply returns at once and writes in the background.
        if (commit) editor.commit() else editor.apply()
    }

    /**
     * Any one condition is enough; evaluation stops early, so the work lookup runs only when
     * neither force nor period change applies.
     */
    fun shouldScheduleUniquePeriodicWork(): Boolean {
        return shouldForceScheduling() || isLastSavedPeriodDifferent() || periodicWorkType.uniquePeriodicWorkDoesNotExist()
    }

    fun periodicWorkRequestBuilder(): PeriodicWorkRequest.Builder {
        // Constraints are set only when given; the request carries the work type as input and is
        // tagged with the periodic work type.
        return PeriodicWorkRequest.Builder(worker, period, periodTimeUnit)
            .setInputData(workType.inputData())
            .apply { constraints?.let { setConstraints(it) } }
            .addTagIfNotDeactivate(workType)
            .addTag(periodicWorkType)
    }

    fun periodicWorkRequest(): PeriodicWorkRequest {
        return periodicWorkRequestBuilder().build()
    }

    fun description(): String {
        // Conversions truncate: a 90-minute period reads 90 minutes (1 hours).
        val minutes = periodTimeUnit.toMinutes(period)
        val hours = periodTimeUnit.toHours(period)
        return "$workType scheduler setup to run every $minutes minutes ($hours hours)"
    }

    override fun toString(): String {
        return "XWorkSchedule(workType='$workType', period=$period, periodTimeUnit=$periodTimeUnit, persisted=$persisted, recurring=$recurring)"
    }

}
