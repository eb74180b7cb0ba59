/*
 * Holds a TCP connect test for a host: success, timing statistics in ms, raw latencies, an error
 * text and optional service data.
 */
package sdk.data.model.network

/**
 * Timings default to -1 and latencies to empty, so only host, ipAddress, port and success must be
 * given.
 */
data class TcpConnectResult(
    val host: String,
    val ipAddress: String?,
    val port: Int?,
    val success: Boolean,

    val minMs: Long= -1L,
    val maxMs: Long =-1L,
    val avgMs: Long = -1L,
    val medianMs: Long = -1L,
    val jitterMs: Long = - 1L,
    val latencies: List<Long> = emptyList(),

    val error: String? = null,
    val hostId : String? = null, // identifiant du service
    val meta1 : String? = null, // donnée secondaire (facultative)
    val meta2 : String? = null, // autre donnée secondaire (facultative)

)
