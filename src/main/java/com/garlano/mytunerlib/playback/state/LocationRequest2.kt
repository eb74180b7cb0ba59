/*
 * Immutable snapshot of playback timing, rate and counts; bitrate and sessionId may be null.
 */
package com.garlano.mytunerlib.playback.state

data class LocationRequest2(
    val timestampMs: Long,
    val playbackRate: Float,
    val sampleCount: Int,
    val durationMs: Long,
    val positionMs: Long,
    val bitrate: Int?,
    val sessionId: Long?,
)
