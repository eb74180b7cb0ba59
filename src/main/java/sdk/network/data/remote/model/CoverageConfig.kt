/*
 * Holds two coverage thresholds that default to 1,000 ms and 5 meters.
 */
package sdk.network.data.remote.model

import androidx.annotation.Keep

@Keep
data class CoverageConfig(
    val coverageMinIntervalMs: Long = 1_000L,
    val coverageMinDistanceMeters: Float = 5f
)
