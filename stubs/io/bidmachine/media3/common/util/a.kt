// Minified name io.bidmachine.media3.common.util.a (the ad SDK's copy of media3's Log, not in the
// first commit): n logs a warning, o an error with its cause, on the device log.
package io.bidmachine.media3.common.util

import android.util.Log

object a {
    private const val TAG = "Media3"

    @JvmStatic
    fun n(message: String) {
        Log.w(TAG, message)
    }

    @JvmStatic
    fun o(message: String, cause: Throwable?) {
        Log.e(TAG, message, cause)
    }
}
