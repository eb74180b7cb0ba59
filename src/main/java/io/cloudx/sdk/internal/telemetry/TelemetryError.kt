package io.cloudx.sdk.internal.telemetry

import io.cloudx.sdk.CloudXError
import org.json.JSONObject

/**
 * An error as telemetry sends it: numeric code, message and, where there is one, the cause's stack.
 */
data class TelemetryError(
    val code: Int,
    val message: String,
    val stackTrace: String? = null,
) {
    fun toJson(): JSONObject = JSONObject().apply {
        put("code", code)
        put("message", message)
        stackTrace?.let { put("stackTrace", it) }
    }
}

internal fun CloudXError.toTelemetryError(): TelemetryError = TelemetryError(
    code = code.code,
    message = message,
    stackTrace = cause?.stackTraceToString(),
)
