/*
 * First handler to see the attachment outcome. It runs DetachPlayerListener through onSuccess,
 * then forwards what onSuccess returns to the ResultHandlerLambda.
 */
package com.obrazo.sdk.speedtestvideo

import kotlin.jvm.internal.Lambda

internal class PlayerCreatedHandler(
    private val callback: ResultHandlerLambda,
    private val view: VideoTestView,
    private val impl: VideoPlayer.Impl,
) : Lambda<Unit>(1), (Result<VideoTestError, Unit>) -> Unit {
    override fun invoke(result: Result<VideoTestError, Unit>) {
        callback(
            result.onSuccess(
                DetachPlayerListener(view, impl),
            ),
        )
    }
}
