package io.cloudx.sdk.internal.renderer

import io.cloudx.sdk.internal.telemetry.MetricsTelemetryTracker
import io.cloudx.sdk.internal.telemetry.TelemetryAuctionContext
import io.cloudx.sdk.internal.telemetry.TelemetryMetric

/**
 * Sends the renderer's diagnostics as metrics of the auction the rendered bid came from.
 */
internal class MetricsRendererTelemetry(
    private val tracker: MetricsTelemetryTracker,
    private val auctionContext: TelemetryAuctionContext,
) : RendererTelemetry {
    override fun track(metricName: String, reason: String?, errorDomain: String?, errorCode: Int?) {
        tracker.track(TelemetryMetric.RendererError(auctionContext, metricName, reason, errorDomain, errorCode))
    }
}
