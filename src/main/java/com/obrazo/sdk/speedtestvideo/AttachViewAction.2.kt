package com.obrazo.sdk.speedtestvideo

import android.content.Context

internal class AttachViewAction(
    private val view: VideoTestView,
    private val context: Context?,
    private val onResult: PlayerCreatedHandler
) : () -> Unit {
    override fun invoke() {
        view.configurePlayer(context)
        onResult(Result.Success(Unit))
    }
}
