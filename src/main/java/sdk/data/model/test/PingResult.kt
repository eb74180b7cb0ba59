/*
 * Records one ping outcome for a host.
 */
package sdk.data.model.test

/**
 * Unless given, success is true when responseTimeMs is zero or more, so -1.0 counts as a failure.
 */
data class PingResult(
    val ipAddress: String?,
    val responseTimeMs: Double,
    val host: String? = null,
    val success: Boolean = responseTimeMs >= 0,
    val hostId: String,
    val meta1: String? = null,
    val meta2: String? = null,
)
