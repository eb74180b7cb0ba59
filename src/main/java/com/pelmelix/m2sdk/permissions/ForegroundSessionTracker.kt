package com.pelmelix.m2sdk.permissions

import android.app.Activity
import android.os.SystemClock

import com.pelmelix.m2sdk.logger.monitor_stats.LoggingEvents
import com.pelmelix.m2sdk.logger.monitor_stats.MonitorStatsLogger

// Track the started activities to see if we should update the foreground session.
class ForegroundSessionTracker(
    private val foregroundState: ForegroundState,
    private val activity: Activity,
) {
    fun run() {
        // Record the current elapsed realtime
        foregroundState.recordElapsed(SystemClock.elapsedRealtime())

        // Check if this is 3 seconds after the last foreground session time.
        val timeMillis = System.currentTimeMillis()
        // A new session counts only when no tracked activity is started and more than 3000 ms have
        // passed. For example, last 10000 and now 12500 gives 2500, so no session.
        if (
            foregroundState.activities.isEmpty() &&
            (timeMillis - foregroundState.lastForegroundTime() > 3000)
        ) {
            // Log this as a foreground session
            foregroundState.lastForegroundTime()
            MonitorStatsLogger.increment(LoggingEvents.SDK_FOREGROUND_SESSION)
            foregroundState.setLastForegroundTime(timeMillis)
        }
        // Added after the check so isEmpty sees the state before this activity.
        foregroundState.activities.add(activity)
    }
}
