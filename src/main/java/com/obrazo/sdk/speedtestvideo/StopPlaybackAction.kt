/*
 * Stops a run: cancels the suite's timers first, then stops the current player.
 */
package com.obrazo.sdk.speedtestvideo

import kotlin.jvm.internal.Lambda

internal class StopPlaybackAction(private val impl: VideoTestSuite.Impl) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        impl.cancelTimers()
        impl.player
            .stop()
    }
}
