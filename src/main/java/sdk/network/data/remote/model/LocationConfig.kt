/*
 * Holds location age and accuracy limits that default to 5,000 ms and 100 meters.
 */
package sdk.network.data.remote.model

import androidx.annotation.Keep

@Keep
data class LocationConfig(
    val maxLocationAgeMs: Long = 5_000L,
    val maxAccuracyMeters: Float = 100f
)
