package io.draderia.sdk

import android.util.Log

/**
 * The Draderia SDK's log: each level writes to the platform log under the tag "Draderia". The
 * lambda form builds its message only when debug logging is on for the tag.
 */
object DraderiaLog {
    private const val TAG = "Draderia"

    fun v(message: String) {
        Log.v(TAG, message)
    }

    fun d(message: String, error: Throwable? = null) {
        Log.d(TAG, message, error)
    }

    fun d(message: () -> String) {
        if (Log.isLoggable(TAG, Log.DEBUG)) {
            Log.d(TAG, message())
        }
    }

    fun i(message: String) {
        Log.i(TAG, message)
    }

    fun w(message: String) {
        Log.w(TAG, message)
    }

    fun e(message: String, error: Throwable? = null) {
        Log.e(TAG, message, error)
    }
}
