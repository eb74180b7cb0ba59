/*
 * Final step of player creation for a suite. A created player goes to PlayerReadyHandler, which
 * starts playback, while a failure goes to SuiteErrorHandler, which dispatches a suite error.
 */
package com.obrazo.sdk.speedtestvideo

import com.obrazo.sdk.speedtestvideo.config.AssetUrl
import kotlin.jvm.internal.Lambda

internal class PlayerSetupHandler(
    private val impl: VideoTestSuite.Impl,
    private val data: VideoTestData,
    private val url: AssetUrl,
) : Lambda<Unit>(1), (Result<VideoTestError, VideoPlayer>) -> Unit {
    override fun invoke(result: Result<VideoTestError, VideoPlayer>) {
        val mapped = result.onSuccess(
            PlayerReadyHandler(impl, data, url),
        )
        val errorHandler = SuiteErrorHandler(impl)
        when (mapped) {
            is Result.Success -> Unit

            is Result.Failure ->
                errorHandler.invoke(mapped.error)
        }
    }
}
