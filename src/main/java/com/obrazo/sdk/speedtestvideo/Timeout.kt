package com.obrazo.sdk.speedtestvideo

/**
 * Which timer ran out in a video test: the load timeout before the first frame, or the stall
 * timeout during playback. The top-level timeout actions name the same two as LOADING and PLAYBACK.
 */
enum class Timeout {
    LOAD, STALL;

    companion object {
        val LOADING = LOAD
        val PLAYBACK = STALL
    }
}
