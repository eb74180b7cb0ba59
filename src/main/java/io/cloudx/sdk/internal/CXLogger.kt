/*
 * Sends each log call out to a list of handlers. The level methods build a LogEntry stamped with
 * the current time and give it to each handler in list order, with Logcat first. The list is
 * copy-on-write, so adding or removing handlers doesn't disturb a log call that is already
 * iterating.
 */
package io.cloudx.sdk.internal

import io.cloudx.sdk.CloudXLogLevel
import io.cloudx.sdk.CloudXLogger
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The SDK's log: each entry goes to Logcat and to the handlers added at initialization.
 */
internal object CXLogger {

    data class LogEntry(
        val level: CloudXLogLevel,
        val tag: String,
        val message: String,
        val throwable: Throwable?,
        val timestamp: Long = System.currentTimeMillis(),
    )

    /**
     * Starts with LogcatHandler, which removeHandler and resetHandlers both skip, so Logcat keeps
     * receiving entries.
     */
    private val handlers = CopyOnWriteArrayList<CXLogHandler>(listOf(LogcatHandler))

    fun addHandler(handler: CXLogHandler) {
        /**
         * addIfAbsent ignores a handler that is already listed, so adding a duplicate doesn't call
         * onAdded a second time.
         */
        if (handlers.addIfAbsent(handler)) handler.onAdded()
    }

    fun removeHandler(handler: CXLogHandler) {
        if (handler != LogcatHandler && handlers.remove(handler)) handler.onRemoved()
    }

    /** Drops every added handler; Logcat stays. */
    fun resetHandlers() {
        // Filters into a separate list first, then removes each handler through removeHandler so
        // that every removed handler gets onRemoved.
        handlers.filter { it != LogcatHandler }.forEach { removeHandler(it) }
    }

    fun forComponent(component: String): CloudXLogger = ScopedLogger(component)

    fun forAdUnit(component: String, adUnitId: String): CloudXLogger = ScopedLogger(component, adUnitId)

    fun v(tag: String, message: String, throwable: Throwable? = null) = log(CloudXLogLevel.VERBOSE, tag, message, throwable)
    fun d(tag: String, message: String, throwable: Throwable? = null) = log(CloudXLogLevel.DEBUG, tag, message, throwable)
    fun i(tag: String, message: String, throwable: Throwable? = null) = log(CloudXLogLevel.INFO, tag, message, throwable)
    fun w(tag: String, message: String, throwable: Throwable? = null) = log(CloudXLogLevel.WARN, tag, message, throwable)
    fun e(tag: String, message: String, throwable: Throwable? = null) = log(CloudXLogLevel.ERROR, tag, message, throwable)

    private fun log(level: CloudXLogLevel, tag: String, message: String, throwable: Throwable?) {
        val entry = LogEntry(level, tag, message, throwable)
        handlers.forEach { it.log(entry) }
    }
}
