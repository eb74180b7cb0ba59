/*
 * One-shot countdown that posts its task to the main looper at construction and runs the callback
 * on the main thread. State starts Active and ends as either Completed, after firing, or
 * Cancelled, after cancel().
 */
package com.obrazo.sdk.speedtestvideo

import android.os.Handler
import android.os.Looper

class SimpleTimerImpl(
    delayMs: Long,
    onFired: () -> Unit
) : SimpleTimer {

    override var state: SimpleTimer.State = SimpleTimer.State.Active
    private val handler: Handler = Handler(Looper.getMainLooper())
    /**
     * Cleared after firing or cancelling, so the callback runs at most once.
     */
    private var callback: (() -> Unit)? = onFired

    val pendingTask: Runnable = Runnable {
        callback?.invoke()
        callback = null
        state = SimpleTimer.State.Completed
    }

    // Starts counting down as soon as the timer is created
    init {
        // No start call exists; the delay is measured from construction.
        handler.postDelayed(pendingTask, delayMs)
    }

    override fun cancel() {
        when (state) {
            SimpleTimer.State.Active -> {
                // Removing the pending runnable guarantees the callback cannot run later.
                handler.removeCallbacks(pendingTask)

                callback = null
                state = SimpleTimer.State.Cancelled
            }
            // Cancelling an already finished or cancelled timer does nothing.
            SimpleTimer.State.Completed, SimpleTimer.State.Cancelled -> {}
            else -> {}
        }
    }
}
