package io.cloudx.sdk.internal.telemetry

import org.json.JSONObject

/**
 * One HTTP call as telemetry reports it; sizes in bytes, null where unknown.
 */
data class TelemetryHttp(
    val durationMs: Long,
    val httpCode: Int?,
    val requestSize: Long?,
    val responseSize: Long?,
    val error: TelemetryError? = null,
) {
    fun toJson(): JSONObject = JSONObject().apply {
        put("duration", durationMs)
        httpCode?.let { put("httpCode", it) }
        requestSize?.let { put("requestSize", it) }
        responseSize?.let { put("responseSize", it) }
        error?.let { put("error", it.toJson()) }
    }
}
