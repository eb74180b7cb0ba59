/*
 * Lists the reasons a video test can end in failure, as a sealed tree of invalid-configuration,
 * player-loading and playback errors that a when can match exhaustively.
 */
package com.obrazo.sdk.speedtestvideo

sealed class VideoTestError {
    /**
     * Errors for invalid configuration.
     */
    sealed class InvalidConfig : VideoTestError() {
        object NoAssetUrls : InvalidConfig()
        data class ParameterOutOfSpec(val parameter: String) : InvalidConfig()
    }

    /**
     * Errors encountered when loading a player instance.
     */
    object UserBackgrounded : VideoTestError()
    /**
     * Plain classes with no fields, so two instances never compare equal, unlike the object cases.
     */
    class VideoPlayerCreationFailed : VideoTestError()
    class VideoPlayerSetupError : VideoTestError()
    class VideoPlayerLoadTimeout : VideoTestError()

    /**
     * Errors encountered during playback.
     */
    class VideoPlayerStallTimeout() : VideoTestError()
    class VideoPlayerPlaybackException(val exceptions: List<Any>) : VideoTestError()
    class VideoMediaCodecException(val exceptions: List<Any>) : VideoTestError()
}
