// Stand-in for the pelmelix SDK's logger, which no source file holds: named
// loggers and the static calls its callers make, written to the Android log (tag "name/tag").
package com.pelmelix.m2sdk.logger

import android.util.Log

class M2SDKLogger private constructor(private val name: String) {
    fun d(tag: String, message: String?) {
        Log.d("$name/$tag", message.orEmpty())
    }

    fun v(tag: String, msg: String?) {
        Log.v("$name/$tag", msg.orEmpty())
    }

    fun e(tag: String, message: String?) {
        Log.e("$name/$tag", message.orEmpty())
    }

    companion object {
        private val loggers = HashMap<String, M2SDKLogger>()

        @JvmStatic
        @JvmOverloads
        fun getLogger(name: String = "M2SDK"): M2SDKLogger = synchronized(loggers) {
            loggers.getOrPut(name) { M2SDKLogger(name) }
        }

        fun d(tag: String, message: String?) = getLogger().d(tag, message)

        /** The message with the thread it was logged on. */
        @JvmStatic
        fun logThread(tag: String, message: String?) = getLogger().d(tag, "[${Thread.currentThread().name}] $message")

        @JvmStatic
        fun logThreadScope(tag: String, message: String?) = logThread(tag, message)

        @JvmStatic
        fun logError(tag: String, message: String?, throwable: Throwable?, report: Boolean) {
            Log.e("M2SDK/$tag", message.orEmpty(), throwable)
        }
    }
}
