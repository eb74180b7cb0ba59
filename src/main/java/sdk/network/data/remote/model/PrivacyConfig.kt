/*
 * Carries IPv4 and IPv6 mask bit counts within the remote configuration.
 */
package sdk.network.data.remote.model

import androidx.annotation.Keep

/**
 * Defaults 32 and 128 cover the full IPv4 and IPv6 address lengths.
 */
@Keep
data class PrivacyConfig(
    val ipv4MaskBits: Int = 32,
    val ipv6MaskBits: Int = 128
)
