package io.vallelin.xlog

import android.util.Log

/**
 * The vallelin SDKs' log: messages and throwables go to the platform log under the tag "XLog".
 */
object XLog {
    private const val TAG = "XLog"

    @JvmStatic
    fun d(throwable: Throwable) {
        Log.d(TAG, throwable.message, throwable)
    }

    @JvmStatic
    fun i(message: String?) {
        Log.i(TAG, message.toString())
    }

    @JvmStatic
    fun w(message: String) {
        Log.w(TAG, message)
    }

    @JvmStatic
    fun w(throwable: Throwable) {
        Log.w(TAG, throwable)
    }

    @JvmStatic
    fun e(throwable: Throwable) {
        Log.e(TAG, throwable.message, throwable)
    }
}
