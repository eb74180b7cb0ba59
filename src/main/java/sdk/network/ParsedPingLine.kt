/*
 * Holds an IP address that may be null and a response time in milliseconds, kept as a Double.
 */
package sdk.network

data class ParsedPingLine(val ipAddress: String?, val responseTimeMs: Double)
