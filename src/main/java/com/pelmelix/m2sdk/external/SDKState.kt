package com.pelmelix.m2sdk.external

import android.os.Bundle

/**
 * The SDK's running state, one instance for the process: the analytics events and errors pushed
 * while analytics are enabled, the latest last, at most [MAX_KEPT] of each.
 */
class SDKState private constructor() {
    private val logEvents = ArrayDeque<Pair<String, Bundle?>>()
    private val errors = ArrayDeque<Throwable>()

    fun pushLogEvent(event: Pair<String, Bundle?>) = synchronized(this) {
        if (logEvents.size == MAX_KEPT) logEvents.removeFirst()
        logEvents.addLast(event)
    }

    fun pushError(t: Throwable) = synchronized(this) {
        if (errors.size == MAX_KEPT) errors.removeFirst()
        errors.addLast(t)
    }

    companion object {
        const val MAX_KEPT = 100

        private var instance: SDKState? = null

        @JvmStatic
        @Synchronized
        fun getInstance(): SDKState = instance ?: SDKState().also { instance = it }
    }
}
