package io.cloudx.sdk.internal.advertisingid

/**
 * Data class representing the advertising ID and ad tracking status.
 */
data class AdvertisingIdData(
    val advertisingId: String,
    val isLimitAdTrackingEnabled: Boolean,
)
