/*
 * Sends CXLogger entries to Android Logcat, first dropping any entry whose level priority is below
 * minLevel's priority.
 */
package io.cloudx.sdk.internal

import android.util.Log
import io.cloudx.sdk.CloudXLogLevel

internal object LogcatHandler : CXLogHandler {

    /**
     * Volatile makes a new threshold visible to threads that are already logging.
     */
    @Volatile
    var minLevel: CloudXLogLevel = CloudXLogLevel.NONE

    override fun log(entry: CXLogger.LogEntry) {
        // An entry whose priority equals minLevel's priority passes this filter.
        if (entry.level.priority < minLevel.priority) return
        when (entry.level) {
            CloudXLogLevel.VERBOSE -> Log.v(entry.tag, entry.message, entry.throwable)
            CloudXLogLevel.DEBUG -> Log.d(entry.tag, entry.message, entry.throwable)
            CloudXLogLevel.INFO -> Log.i(entry.tag, entry.message, entry.throwable)
            CloudXLogLevel.WARN -> Log.w(entry.tag, entry.message, entry.throwable)
            CloudXLogLevel.ERROR -> Log.e(entry.tag, entry.message, entry.throwable)
            // An entry at level NONE is never written, even if it passes the filter.
            CloudXLogLevel.NONE -> Unit
        }
    }
}
