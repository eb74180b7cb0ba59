package com.obrazo.sdk.speedtestvideo

import android.util.Log

/**
 * The video test's log, over android.util.Log under one tag. A level is enabled when Log allows it
 * for the tag; log(level) sets the level that the following write() uses.
 */
class Logger {
    private var pending = LogLevel.DEBUG

    fun isEnabled(level: LogLevel): Boolean = Log.isLoggable(TAG, level.priority)

    fun isLoggable(level: LogLevel): Boolean = isEnabled(level)

    fun log(level: LogLevel) {
        pending = level
    }

    fun write(message: String) = print(pending, message)

    fun debug(message: String) = print(LogLevel.DEBUG, message)

    fun warn(message: String) = print(LogLevel.WARN, message)

    fun error(message: String) = print(LogLevel.ERROR, message)

    private fun print(level: LogLevel, message: String) {
        if (isEnabled(level)) Log.println(level.priority, TAG, message)
    }

    enum class LogLevel(val priority: Int) {
        DEBUG(Log.DEBUG), WARN(Log.WARN), ERROR(Log.ERROR)
    }

    private companion object {
        const val TAG = "VideoTest"
    }
}
