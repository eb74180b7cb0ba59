/*
 * Logging facade that writes to Android Log under a single tag. Each level has a string overload
 * that delegates to a lazy-message overload, and all of them end in println. That method filters
 * by the configurable level or the platform's isLoggable, builds the message only if it will be
 * written, and appends the cause's stack trace.
 */
package com.ixdatra

import android.util.Log
import androidx.annotation.Keep

@Keep
internal object IxdatraLog {

    private const val TAG = "Ixdatra"

    /**
     * Mutable and unsynchronized, and a change applies from the next call onward.
     */
    @JvmStatic
    var level = Level.INFO

    private fun isLoggable(priority: Int): Boolean {
        return Log.isLoggable(TAG, priority)
    }

    fun i(message: String, cause: Throwable? = null) {
        i(cause) { message }
    }

    fun i(cause: Throwable? = null, lazyMessage: () -> String) {
        println(Log.INFO, cause, lazyMessage)
    }

    fun v(message: String, cause: Throwable? = null) {
        v(cause) { message }
    }

    fun v(cause: Throwable? = null, lazyMessage: () -> String) {
        println(Log.VERBOSE, cause, lazyMessage)
    }

    fun w(message: String, cause: Throwable? = null) {
        w(cause) { message }
    }

    fun w(cause: Throwable? = null, lazyMessage: () -> String) {
        println(Log.WARN, cause, lazyMessage)
    }

    fun d(message: String, cause: Throwable? = null) {
        d(cause) { message }
    }

    fun d(cause: Throwable? = null, lazyMessage: () -> String) {
        println(Log.DEBUG, cause, lazyMessage)
    }

    fun e(message: String, cause: Throwable? = null) {
        e(cause) { message }
    }

    fun e(cause: Throwable? = null, lazyMessage: () -> String) {
        println(Log.ERROR, cause, lazyMessage)
    }

    private fun println(priority: Int, cause: Throwable?, lazyMessage: () -> String) {
        // A call passes if its priority reaches level or the tag is loggable. For example, with
        // level WARN (5), a DEBUG (3) call is skipped unless isLoggable allows it.
        if (level.priority > priority && !isLoggable(priority)) {
            return
        }
        // A failing message builder drops the log line instead of propagating.
        val message = try {
            lazyMessage()
        } catch (e: Throwable) {
            return
        }
        val causeText = if (cause != null) {
            "$message\n${Log.getStackTraceString(cause)}"
        } else {
            message
        }
        Log.println(priority, TAG, causeText)
    }

    /**
     * There is no VERBOSE entry, so v() calls (priority 2) pass only when isLoggable allows them.
     */
    @Keep
    enum class Level(val priority: Int) {
        DEBUG(Log.DEBUG),
        ERROR(Log.ERROR),
        INFO(Log.INFO),
        WARN(Log.WARN),
    }
}
