/*
 * Pausable countdown built from one-shot SimpleTimerImpl instances. Pausing cancels the current
 * one and subtracts the elapsed time from remainingMs. Resuming starts a new one for what is left.
 * The callback fires once, on the main thread, then state becomes Completed.
 */
package com.obrazo.sdk.speedtestvideo

import android.os.SystemClock

class Timer(
    private var remainingMs: Long,
    private var callback: (() -> Unit)?
) {

    /**
     * Reset on each resume, so it always marks the start of the current active stretch.
     */
    private var startedAtMs = SystemClock.elapsedRealtime()

    private var timer: SimpleTimer
    private var state = State.Active

    // Start timer immediately
    init {
        timer = SimpleTimerImpl(remainingMs) {
            onSimpleTimerFired()
        } // create and start simple timer
    }

    fun cancel() {
        when (state) {
            State.Active -> {
                timer.cancel()
                callback = null
                state = State.Cancelled
            }
            // No SimpleTimer is pending while paused, so only the callback and state need
            // clearing.
            State.Paused -> {
                callback = null
                state = State.Cancelled
            }
            else -> {}
        }
    }

    fun pause() {
        when (state) {
            State.Active -> {
                timer.cancel()

                // Example: remainingMs 5000, paused 1200 ms after start, leaves 3800 to run on
                // resume.
                val elapsedSinceStartMs = SystemClock.elapsedRealtime() - startedAtMs

                // maxOf keeps a backwards clock reading from adding time.
                remainingMs -= maxOf(0L, elapsedSinceStartMs)
                state = State.Paused
            }
            else -> {}
        }
    }

    fun resume() {
        when (state) {
            State.Paused -> {
                startedAtMs = SystemClock.elapsedRealtime()
                state = State.Active

                // Copies the field into a local before handing it to the new timer.
                val remainingMs = remainingMs
                timer = SimpleTimerImpl(remainingMs) {
                    onSimpleTimerFired()
                } // create and start simple timer
            }
            else -> {}
        }
    }

    // Private
    private fun onSimpleTimerFired() {
        // Invoked by SimpleTimerImpl only while this timer is Active, since pause and cancel
        // cancel it first.
        callback?.invoke()
        callback = null
        state = State.Completed
    }

    enum class State {
        Active, Paused, Completed, Cancelled
    }

}
