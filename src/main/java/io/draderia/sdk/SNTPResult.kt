/*
 * Immutable record of one SNTP query's delay, offset, server and sync time.
 */
package io.draderia.sdk

data class SNTPResult(
    val delayMillis: Long,
    val elapsedRealtimeAtSync: Long,
    val offsetMillis: Long,
    val server: String,
)
