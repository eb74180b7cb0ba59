// Stand-in for the Moloco SDK's logger, not served: it writes to the Android log.
package com.moloco.sdk.internal

import android.util.Log

object MolocoLogger {
    @JvmStatic @JvmOverloads
    fun debug(tag: String, message: String, error: Throwable? = null) { Log.d(tag, message, error) }

    @JvmStatic @JvmOverloads
    fun info(tag: String, message: String, error: Throwable? = null) { Log.i(tag, message, error) }

    @JvmStatic @JvmOverloads
    fun warn(tag: String, message: String, error: Throwable? = null) { Log.w(tag, message, error) }

    @JvmStatic @JvmOverloads
    fun error(tag: String, message: String, error: Throwable? = null) { Log.e(tag, message, error) }

    /** A debug line (the SDK writes it in its debug builds). */
    @JvmStatic
    fun debugBuildLog(tag: String, message: String) { Log.d(tag, message) }
}
