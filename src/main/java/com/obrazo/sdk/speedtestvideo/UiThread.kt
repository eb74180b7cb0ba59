/*
 * Helpers that enforce and target the main (UI) thread.
 */
package com.obrazo.sdk.speedtestvideo

import android.os.Handler
import android.os.Looper

fun assertOnUiThread() {
    if (Looper.getMainLooper() != Looper.myLooper()) {
        // Any call from a background thread fails fast with this exception.
        throw RuntimeException("Method needs to be called from the UI thread")
    }
}

fun runOnUiThread(block: () -> Unit) {
    assertOnUiThread()
    // The block is posted, not run inline, so it executes on a later pass of the main loop.
    Handler(Looper.getMainLooper()).post(block)
}
