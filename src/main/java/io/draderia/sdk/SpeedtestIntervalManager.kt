package io.draderia.sdk

import android.content.Context

/**
 * Manages the minimum interval between speedtest runs.
 * Prevents running speedtests more frequently than every 60 seconds.
 *
 * Backed by SharedPreferences with apply() for async persistence.
 */
internal object SpeedtestIntervalManager {

    fun recordRun(context: Context) {
        context.getSharedPreferences("io.draderia.sdk", Context.MODE_PRIVATE)
            .edit()
            .putLong("speedtest_last_run", System.currentTimeMillis())
            .apply()
    }

    /**
     * With no recorded run the stored default 0 makes diff very large, so the first call passes;
     * afterwards it blocks until 60000 ms have elapsed.
     */
    fun canRun(context: Context): Boolean {
        val lastRunDbMillis = context.getSharedPreferences("io.draderia.sdk", Context.MODE_PRIVATE)
            .getLong("speedtest_last_run", 0L)
        val current = System.currentTimeMillis()
        val diff = current - lastRunDbMillis
        // A clock set backwards gives a negative diff, which also blocks until the clock passes
        // the last run plus 60 s.
        if (diff < 60_000L) {
            DraderiaLog.d("IntervalManager: interval not reached (${diff}ms)")
            return false
        }
        return true
    }
}
