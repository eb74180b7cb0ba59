package com.obrazo.sdk.speedtestvideo

/**
 * What a [Timer] does: [actionAt] reports progress, [actionOnFinish] runs when the time is up.
 * A timer takes it as its callback, which runs the finish action.
 */
interface TimerAction : () -> Unit {
    fun actionAt(progressPercent: Float)
    fun actionOnFinish()

    override fun invoke() = actionOnFinish()
}
