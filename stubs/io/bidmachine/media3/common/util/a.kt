// Minified name io.bidmachine.media3.common.util.a (the ad SDK's copy of media3's Log, held by no
// source file): s logs a message, n a warning, o an error with its cause, on the device log; h and
// j check a state.
package io.bidmachine.media3.common.util

import android.util.Log

object a {
    private const val TAG = "Media3"

    /** Throws IllegalStateException unless the state holds. */
    @JvmStatic
    fun h(expression: Boolean) {
        check(expression)
    }

    /** Throws IllegalStateException when the value is null; else gives it back. */
    @JvmStatic
    fun <T> j(value: T?): T = checkNotNull(value)

    @JvmStatic
    fun s(message: String) {
        Log.i(TAG, message)
    }

    @JvmStatic
    fun n(message: String) {
        Log.w(TAG, message)
    }

    @JvmStatic
    fun o(message: String, cause: Throwable?) {
        Log.e(TAG, message, cause)
    }
}
