/*
 * Passes each captured log line to the listener that was last set; captures made while no listener
 * is set are dropped.
 */
package com.renlarix.sdk.logging

import com.renlarix.sdk.StabilityHelper
import com.renlarix.sdk.exception.ExceptionHandlingStrategy

object DeviceLogBridge {
    /**
     * Volatile so that a listener set on one thread is seen by threads that log.
     */
    @Volatile
    private var listener: DeviceLogListener? = null

    @Suppress("SwallowedException")
    fun captureLog(
        level: LogLevel,
        message: String,
        tag: String?,
    ) {
        with(ExceptionHandlingStrategy.Ignore) {
            tryOperation {
                listener?.onLogCaptured(level, message, tag)
            }
        }
    }

    fun setListener(listener: DeviceLogListener?) {
        this.listener = listener
    }
}
