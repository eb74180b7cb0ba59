package sdk.network

/**
 * Parsed DNS response: resolved IPs with their TTLs.
 */
internal data class ParsedDnsResponse(
    val ips: List<String>,
    val ttlSeconds: List<Long>,
    val minTtlSeconds: Long?
) {
    /**
     * This empty companion gives a receiver for ParsedDnsResponse.Companion extension functions.
     */
    companion object
}
