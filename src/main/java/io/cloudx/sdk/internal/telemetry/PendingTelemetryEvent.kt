/*
 * Holds one telemetry event and its target URL, stored as a single-line JSON object.
 */
package io.cloudx.sdk.internal.telemetry

import org.json.JSONObject

data class PendingTelemetryEvent(
    val endpointUrl: String,
    val event: String,
) {
    fun toJsonLine(): String = JSONObject()
        .put("endpointUrl", endpointUrl)
        .put("event", event)
        .toString()

    companion object {
        // Returns null when either field is missing or blank. Text that is not valid JSON makes
        // the JSONObject constructor throw.
        fun fromJsonLine(json: String): PendingTelemetryEvent? {
            val obj = JSONObject(json)
            val endpointUrl = obj.optString("endpointUrl")
            val event = obj.optString("event")
            if (endpointUrl.isBlank() || event.isBlank()) return null
            return PendingTelemetryEvent(endpointUrl, event)
        }
    }
}
