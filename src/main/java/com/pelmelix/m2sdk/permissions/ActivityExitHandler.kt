/*
 * Removes a finishing activity from the shared foreground set and reports the accumulated
 * foreground uptime to the stats logger.
 */
package com.pelmelix.m2sdk.permissions

import android.app.Activity

import com.pelmelix.m2sdk.logger.monitor_stats.MonitorStatsLogger

// Handle activity exit
class ActivityExitHandler (
    private val foregroundState: ForegroundState,
    private val activity: Activity,
) {
    fun run() {
        foregroundState.activities.remove(activity)
        MonitorStatsLogger.handleForegroundUptime(foregroundState.uptime)

    }
}
