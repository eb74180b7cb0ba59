/*
 * Periodic ticker that calls a listener through an IHandler and reposts itself every periodMs
 * while scheduled is true.
 */
package com.obrazo.sdk.speedtestvideo

interface TimerTicker {

    class Impl(
        private val handler: IHandler.Impl
    ) : TimerTicker {

        val tickRunnable: Runnable = Runnable {
            // Checked when each tick runs, so clearing scheduled stops the loop at the next tick.
            if (scheduled) {
                listener?.invoke()
                // The next tick is posted after the listener returns, so its running time adds to
                // the interval.
                handler.postDelayed(tickRunnable, periodMs) // schedule next tick
            }
        }
        private var scheduled: Boolean = false
        private var running: Boolean = false
        private var listener: PlayerTimeLambda? = null
        private var periodMs: Long = 0L
    }
}
