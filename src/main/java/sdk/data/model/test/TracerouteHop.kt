/*
 * Describes one traceroute hop: its TTL, a nullable responding address, and the response times
 * measured for it.
 */
package sdk.data.model.test

data class TracerouteHop(
    val ttl: Int,
    val ipAddress: String?,
    val responseTimesMs: List<Double>,
    val isSuccessful: Boolean
)
