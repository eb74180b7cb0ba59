/*
 * Deferred attach step that configures the view's player with the stored context, then reports
 * success to the created-player handler.
 */
package com.obrazo.sdk.speedtestvideo

import android.content.Context
import kotlin.jvm.internal.Lambda

internal class AttachViewAction(
    private val view: VideoTestView,
    private val context: Context,
    private val onResult: PlayerCreatedHandler,
) : Lambda<Unit>(0), () -> Unit {

    override fun invoke() {
        view.configurePlayer(context)
        onResult(
            Result.Success(Unit),
        )
    }
}
