/*
 * Stores the time of the last heartbeat run as a Long in private SharedPreferences, and reads
 * return 0 until a value has been written.
 */
package io.draderia.sdk

import android.content.Context
import androidx.core.content.edit

/**
 * Persists the time of the last heartbeat run in SharedPreferences.
 */
internal class HeartbeatStore(context: Context) {

    /**
     * The preferences are opened only on first access of lastRunTime.
     */
    private val prefs by lazy {
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
    }

    var lastRunTime: Long
        get() = prefs.getLong(KEY_HEARTBEAT_LAST_RUN, 0L)
        set(value) = prefs.edit { putLong(KEY_HEARTBEAT_LAST_RUN, value) }

    companion object {
        private const val PREFS_NAME = "io.draderia.sdk"
        private const val KEY_HEARTBEAT_LAST_RUN = "heartbeat_last_run"
    }
}
