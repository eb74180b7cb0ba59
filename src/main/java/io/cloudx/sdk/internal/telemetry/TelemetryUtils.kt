/*
 * Builds a telemetry header JSON object, defaulting to a random UUID id and the current
 * epoch-millisecond timestamp.
 */
package io.cloudx.sdk.internal.telemetry

import io.cloudx.sdk.internal.util.randomUUID
import org.json.JSONObject

fun newTelemetryHeader(
    id: String = randomUUID(),
    timestamp: Long = System.currentTimeMillis(),
    clientTrustedTimestamp: Long? = null,
): JSONObject {
    return JSONObject().apply {
        put("id", id)
        put("timestamp", timestamp)
        // When clientTrustedTimestamp is null the key is omitted, not written as JSON null.
        clientTrustedTimestamp?.let { put("clientTrustedTimestamp", it) }
    }
}
