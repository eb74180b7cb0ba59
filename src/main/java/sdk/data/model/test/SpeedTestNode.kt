/*
 * Describes a speed test server's location and network, and any field may be null.
 */
package sdk.data.model.test

data class SpeedTestNode(
    val colo: String?,
    val city: String?,
    val country: String?,
    val asn: String?
)
