// Stand-in for a minified class of the BidMachine ad SDK (not served; ad SDKs get plain stand-ins): the
// renderer's main-thread runner: b runs a task on the main thread (at once when already there).
package io.bidmachine.rendering.utils

import android.os.Handler
import android.os.Looper

object c {
    @JvmStatic
    fun b(task: Runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) task.run() else Handler(Looper.getMainLooper()).post(task)
    }
}
