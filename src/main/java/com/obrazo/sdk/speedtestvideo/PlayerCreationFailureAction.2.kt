package com.obrazo.sdk.speedtestvideo

internal class PlayerCreationFailureAction(private val callback: PlayerCreatedHandler) : () -> Unit {
    override fun invoke() {
        callback.invoke(Result.Failure(VideoTestError.VideoPlayerCreationFailed()))
    }
}
