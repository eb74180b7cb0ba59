package com.obrazo.sdk.speedtestvideo

/** A one-shot timer that can be cancelled while it runs (SimpleTimerImpl runs it on the main thread). */
interface SimpleTimer {

    val state: State

    fun cancel()

    enum class State {
        Active, Completed, Cancelled
    }
}
