package com.obrazo.sdk.speedtestvideo

/**
 * Receives what the video test's player reports (play, stalls, first frame, renditions, errors).
 */
interface VideoPlayerListener {
    fun onPlayerEvent(event: VideoPlayerListenerEvent)
}
