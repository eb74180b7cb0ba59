package com.obrazo.sdk.speedtestvideo

/**
 * What the video test's player reports to its listener; the suite records each with its time.
 */
sealed class VideoPlayerListenerEvent {
    /** Playback started or resumed after a stall. */
    object PlayerPlay : VideoPlayerListenerEvent()

    /** Buffering before the first frame. */
    object PlayerPreplayBuffer : VideoPlayerListenerEvent()

    /** Buffering after playback started. */
    object PlayerStall : VideoPlayerListenerEvent()

    object PlayerCancel : VideoPlayerListenerEvent()

    object PlayerComplete : VideoPlayerListenerEvent()

    /** The first frame was rendered, at the player's size in pixels. */
    class PlayerFirstFrame(@JvmField val playerWidth: Int, @JvmField val playerHeight: Int) : VideoPlayerListenerEvent()

    /** The player switched to a rendition of this bitrate (bits per second). */
    class PlayerRenditionChange(@JvmField val renditionBitrate: Int) : VideoPlayerListenerEvent()

    /** The playback position, in seconds. */
    class PlayerOnTime(@JvmField val position: Float) : VideoPlayerListenerEvent()

    class PlayerError(@JvmField val error: VideoTestError) : VideoPlayerListenerEvent()
}
