/*
 * Translates a suite-level event into an engine-level event and delivers it to every registered
 * engine listener.
 */
package com.obrazo.sdk.speedtestvideo

import kotlin.jvm.internal.Lambda

internal class SuiteEventDispatcher(
    private val event: VideoTestSuiteListenerEvent,
    private val impl: VideoTestEngine.Impl,
) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        // Complete and error events end the suite, so the engine's current suite is cleared before
        // any listener is notified.
        if ((
                event is VideoTestSuiteListenerEvent.SuiteComplete ||
                    event is VideoTestSuiteListenerEvent.SuiteError
                )
        ) {
            impl.currentSuite = null
        }
        // Updates pass their wrapped engine event straight through, while complete and error
        // results are wrapped in a VideoTestCombinedResult.
        val baseEvent: VideoTestEngineListenerEvent = when (event) {
            is VideoTestSuiteListenerEvent.Update -> {
                event.update
            }

            is VideoTestSuiteListenerEvent.SuiteComplete -> {
                VideoTestEngineListenerEvent.EndOfTest.VideoTestComplete(
                    VideoTestCombinedResult(event.result),
                )
            }

            is VideoTestSuiteListenerEvent.SuiteError -> {
                VideoTestEngineListenerEvent.EndOfTest.VideoTestFailed(
                    event.error,
                    VideoTestCombinedResult(event.result),
                )
            }
            // The engine has no event for a test request: it stays in the suite's own list.
            is VideoTestSuiteListenerEvent.SuiteTestRequest -> return
        }
        // Every listener receives the same event object, in the iteration order of the listeners
        // collection.
        for (listener in impl.listeners) {
            listener.onEvent(baseEvent)
        }
    }
}
