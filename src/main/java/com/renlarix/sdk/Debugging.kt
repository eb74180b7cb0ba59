/*
 * Adds logging extensions usable on any object. Each level-specific function forwards to one
 * private helper, which writes to Android's Log and then sends the same message, level and tag to
 * DeviceLogBridge.
 */
package com.renlarix.sdk

import android.util.Log
import com.renlarix.sdk.logging.DeviceLogBridge
import com.renlarix.sdk.logging.LogLevel

private fun Any.log(
    level: LogLevel,
    msg: String,
    tag: String?,
    throwable: Throwable? = null,
    logFunction: (String?, String?, Throwable?) -> Int,
) {
    // An explicit tag wins, otherwise the caller's class simple name is used, and MFSDK covers
    // classes that have none, such as anonymous ones.
    val finalTag = tag ?: this::class.simpleName ?: "MFSDK"
    logFunction(finalTag, msg, throwable)
    DeviceLogBridge.captureLog(level, msg, finalTag)
}

@JvmOverloads
fun Any.logDebug(msg: String, tag: String? = null) =
    log(LogLevel.DEBUG, msg, tag, null, Log::d)

@JvmOverloads
fun Any.logInfo(msg: String, tag: String? = null) =
    log(LogLevel.INFO, msg, tag, null, Log::i)

@JvmOverloads
fun Any.logWarn(msg: String, tag: String? = null) =
    log(LogLevel.WARN, msg, tag, null, Log::w)

@JvmOverloads
fun Any.logError(msg: String, tag: String? = null, throwable: Throwable? = null) =
    log(LogLevel.ERROR, msg, tag, throwable, Log::e)
