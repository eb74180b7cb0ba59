/*
 * Turns an error into a SuiteError event carrying the result built so far and dispatches it
 * through the engine.
 */
package com.obrazo.sdk.speedtestvideo

import kotlin.jvm.internal.Lambda

internal class SuiteErrorHandler(
    private val impl: VideoTestSuite.Impl,
) : Lambda<Unit>(1), (VideoTestError) -> Unit {
    override fun invoke(error: VideoTestError) {
        val result = impl.buildResult()
        impl.testEngine.dispatch(
            VideoTestSuiteListenerEvent.SuiteError(
                error,
                result,
            ),
        )
    }
}
