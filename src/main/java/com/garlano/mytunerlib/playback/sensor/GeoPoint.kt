package com.garlano.mytunerlib.playback.sensor

/**
 * A geographic coordinate with timing metadata.
 */
data class GeoPoint(
    val latitude: Double,
    val longitude: Double,
    val timestampMs: Long,
    val accuracy: Double,
    val altitude: Double,
    val bearing: Float?,
)
