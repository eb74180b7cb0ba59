package com.pelmelix.m2sdk.permissions

import android.app.Activity
import android.os.SystemClock

/**
 * The host app's foreground: its started activities, the elapsed realtime recorded at the last
 * activity start, and the wall-clock time of the last foreground session.
 */
class ForegroundState {
    val activities: MutableSet<Activity> = LinkedHashSet()

    private var startElapsed = 0L
    private var lastForeground = 0L

    /** Ms since the last recorded start. */
    val uptime: Long
        get() = SystemClock.elapsedRealtime() - startElapsed

    fun recordElapsed(elapsedRealtime: Long) {
        startElapsed = elapsedRealtime
    }

    fun lastForegroundTime(): Long = lastForeground

    fun setLastForegroundTime(timeMillis: Long) {
        lastForeground = timeMillis
    }
}
