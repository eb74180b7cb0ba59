package sdk.network.data.remote.model

import androidx.annotation.Keep

/**
 * Wi-Fi measurement filter options.
 */
@Keep
data class WiFiConfig(
    val includeNearbyAps: Boolean = true,
    val includeSecurity: Boolean = true
)
