package io.bidmachine.util

import android.os.Handler
import android.os.Looper

/** Posts work to the main thread. */
internal object UiDispatcher {

    private val handler by lazy { Handler(Looper.getMainLooper()) }

    @JvmStatic
    fun post(action: Runnable) {
        handler.post(action)
    }
}
