package io.cloudx.sdk.internal.renderer

/**
 * Internal telemetry callback that renderer internals use for diagnostics metrics.
 */
interface RendererTelemetry {
    /**
     * Only metricName is required. The other fields default to null so callers can omit them.
     */
    fun track(metricName: String, reason: String? = null, errorDomain: String? = null, errorCode: Int? = null)
}
