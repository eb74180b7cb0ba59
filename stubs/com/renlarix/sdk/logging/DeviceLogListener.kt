// Stand-in for the RenlaRix SDK's log listener, held by no source file: what
// DeviceLogBridge hands each captured log line to.
package com.renlarix.sdk.logging

fun interface DeviceLogListener {
    fun onLogCaptured(level: LogLevel, message: String, tag: String?)
}
