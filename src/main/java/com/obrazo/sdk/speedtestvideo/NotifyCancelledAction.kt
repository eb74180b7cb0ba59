/*
 * Deferred action that wraps a combined result in a cancellation end-of-test event and delivers
 * that same event object to every registered engine listener.
 */
package com.obrazo.sdk.speedtestvideo

import kotlin.jvm.internal.Lambda

internal class NotifyCancelledAction(
    private val impl: VideoTestEngine.Impl,
    private val result: VideoTestCombinedResult,
) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        val cancelled = VideoTestEngineListenerEvent.EndOfTest.VideoTestCancelled(
            result,
        )
        for (listener in impl.listeners) {
            listener.onEvent(cancelled)
        }
    }
}
