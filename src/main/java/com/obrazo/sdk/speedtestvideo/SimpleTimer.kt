package com.obrazo.sdk.speedtestvideo

/**
 * A one-shot countdown that can be cancelled. Written from its callers: SimpleTimerImpl implements
 * it, Timer and the suite hold it and check whether it was cancelled.
 */
interface SimpleTimer {
    var state: State

    fun cancel()

    enum class State {
        Active, Completed, Cancelled
    }
}
