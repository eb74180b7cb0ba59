/*
 * Records when a volume change started, and its start and end volumes.
 */
package com.garlano.ituner.usecases.volume

import java.util.Date

data class VolumeChange(
    val startDate: Date,
    val startVolume: Float,
    val endVolume: Float
) {
    companion object
}
