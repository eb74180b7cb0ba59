/*
 * Keeps one periodic HeartbeatWorker job in WorkManager, with an interval worked out from the
 * server heartbeat config and the current connection type. As a singleton it registers itself for
 * config and connection changes when first accessed. Once Draderia is started, either event
 * reschedules the job, and a config change does so only when the resolved interval changes. Each
 * request uses the same unique work name and the UPDATE policy, so rescheduling changes the
 * existing entry rather than adding a second one, and cancel removes it by that name.
 */
package io.draderia.sdk

import android.content.Context
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import io.draderia.sdk.scheduling.workers.HeartbeatWorker
import java.util.concurrent.TimeUnit

/**
 * Manages heartbeat execution via WorkManager.
 */
object HeartbeatScheduler : ConfigManager.ConfigChangeListener, ConnectionTracker.ConnectionCallback {

    /**
     * Shared by every request: the worker runs only while the battery is not low and a network is
     * connected.
     */
    private val constraints = Constraints.Builder()
        .setRequiresBatteryNotLow(true)
        .setRequiredNetworkType(NetworkType.CONNECTED)
        .build()

    private val currentConfig: HeartbeatConfig?
        get() = ConfigManager.getConfig()?.heartbeat

    /**
     * Read on every call, so the same config can give different intervals as the connection
     * changes.
     */
    private val isCellular: Boolean
        get() = ConnectionTracker.currentState == ConnectionType.CELLULAR

    internal val intervalMinutes: Long
        get() = resolveInterval(currentConfig)

    @Suppress("unused")
    internal val intervalMillis: Long
        get() = TimeUnit.MINUTES.toMillis(intervalMinutes)

    /**
     * Runs only when the object is first accessed, so no changes are tracked before then.
     */
    init {
        ConfigManager.registerConfigChangeListener(this)
        ConnectionTracker.registerCallback(this)
    }

    override fun onConfigChanged(oldConfig: ConfigData?, newConfig: ConfigData) {
        if (!Draderia.isStarted()) return
        // Both sides resolve with the current connection type, so on Wi-Fi a change to
        // intervalMobile alone gives equal values and skips rescheduling.
        if (resolveInterval(oldConfig?.heartbeat) != resolveInterval(newConfig.heartbeat)) {
            schedule(Draderia.getContext())
        }
    }

    override fun onConnectionChanged() {
        if (!Draderia.isStarted()) return
        // Reschedules on every connection change, even when the resolved interval stays the same.
        schedule(Draderia.getContext())
    }

    /**
     * Resolves the active interval in minutes based on network type and config.
     *
     * On cellular, `intervalMobile` is used, falling back to `interval`, then 60 minutes.
     * Otherwise `interval` is used, falling back to 30 minutes.
     */
    private fun resolveInterval(config: HeartbeatConfig?): Long {
        // Example: on cellular, with intervalMobile null and interval 20, this gives 20, and with
        // both null it gives 60. On Wi-Fi, a null interval gives 30 whatever intervalMobile holds.
        if (isCellular) {
            return config?.intervalMobile ?: config?.interval ?: 60L
        }
        return config?.interval ?: 30L
    }

    @Suppress("unused")
    fun schedule(context: Context) {
        // Does nothing when no WorkManager can be obtained.
        val workManager = WorkManagerProvider.getWorkManager(context) ?: return

        // Failed runs retry with a linear backoff based on one minute, and the first run waits ten
        // seconds.
        val heartbeatRequest = PeriodicWorkRequestBuilder<HeartbeatWorker>(
            intervalMinutes,
            TimeUnit.MINUTES
        )
            .setBackoffCriteria(
                BackoffPolicy.LINEAR,
                1L,
                TimeUnit.MINUTES
            )
            .setConstraints(constraints)
            .setInitialDelay(10L, TimeUnit.SECONDS)
            .build()

        workManager.enqueueUniquePeriodicWork(
            "io.draderia.sdk.heartbeat",
            ExistingPeriodicWorkPolicy.UPDATE,
            heartbeatRequest
        )
        DraderiaLog.d("HeartbeatScheduler: scheduled every ${intervalMinutes}min")
    }

    @Suppress("unused")
    fun cancel(context: Context) {
        val workManager = WorkManagerProvider.getWorkManager(context) ?: return
        // Uses the same unique name as schedule, so it removes that periodic job.
        workManager.cancelUniqueWork("io.draderia.sdk.heartbeat")
        DraderiaLog.d("HeartbeatScheduler: cancelled")
    }
}
