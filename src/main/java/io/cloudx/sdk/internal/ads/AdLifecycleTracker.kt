/*
 * Forwards lifecycle events for one auction's winning bid to session metrics and telemetry,
 * attaching the same auction identifiers, auction payload and bid payload to every event report.
 * Clicks and impressions also update session counters, and an impression may also emit a
 * time-to-first-ad metric.
 */
package io.cloudx.sdk.internal.ads

import io.bidmachine.a1
import io.cloudx.sdk.CloudXError
import io.cloudx.sdk.CloudXReward
import io.cloudx.sdk.internal.AdType
import io.cloudx.sdk.internal.bid.Bid
import io.cloudx.sdk.internal.telemetry.EventTelemetryTracker
import io.cloudx.sdk.internal.telemetry.MetricsTelemetryTracker
import io.cloudx.sdk.internal.telemetry.TelemetryAuctionContext
import io.cloudx.sdk.internal.telemetry.TelemetryMetric
import io.cloudx.sdk.internal.telemetry.toTelemetryError
import io.cloudx.sdk.internal.tracker.SessionMetricsTracker

/**
 * Tracks ad lifecycle events (impression, click, error, reward)
 * and handles first-impression TTFA logic.
 */
class AdLifecycleTracker(
    private val sessionMetricsTracker: SessionMetricsTracker,
    private val eventTelemetryTracker: EventTelemetryTracker,
    private val metricsTelemetryTracker: MetricsTelemetryTracker,
    private val auctionId: String,
    private val adUnitId: String,
    private val bid: Bid,
    private val adType: AdType,
    private val auctionPayload: String,
) {
    /**
     * Builds the telemetry context shared by the events; placement and customData stay null unless
     * the caller passes them, so trackError always reports without them.
     */
    private fun auctionContext(placement: String? = null, customData: String? = null) = TelemetryAuctionContext(
        auctionId = auctionId,
        adUnitId = adUnitId,
        adFormat = adType.name,
        placement = placement,
        customData = customData,
    )

    fun trackClick(placement: String? = null, customData: String? = null) {
        // The count is kept per auctionId, and whatever the session tracker returns is sent as
        // this click's number.
        val clickNumber = sessionMetricsTracker.incrementAndGetClickCount(auctionId)
        eventTelemetryTracker.trackClick(auctionContext(placement, customData), auctionPayload, bid.bidPayload, clickNumber)
    }

    /**
     * Each error is reported twice: once as an adapter-error metric carrying both payloads, and
     * once as an event with the message plus the cause passed through a1.y, or null when there is
     * no cause.
     */
    fun trackError(error: CloudXError) {
        metricsTelemetryTracker.track(
            TelemetryMetric.AdapterError(
                auction = auctionContext(), auctionPayload = auctionPayload,
                bidPayload = bid.bidPayload, error = error.toTelemetryError()
            )
        )
        eventTelemetryTracker.trackError(error.message, error.cause?.let { a1.y(it) })
    }

    fun trackImpression(placement: String? = null, customData: String? = null, realizedRevenueUsd: Double? = null) {
        // The per-type impression count is updated before the first-impression check runs.
        sessionMetricsTracker.recordImpression(adType)

        // A time-to-first-ad metric is sent only when maybeRecordFirstImpression returns a value,
        // which is converted to Long; a null result sends nothing.
        sessionMetricsTracker.maybeRecordFirstImpression()?.let { ms ->
            metricsTelemetryTracker.track(TelemetryMetric.TimeToFirstAd(ms.toLong()))
        }

        eventTelemetryTracker.trackImpression(auctionContext(placement, customData), auctionPayload, bid.bidPayload, realizedRevenueUsd)
    }

    /**
     * Rewards touch no session counter and only send the amount and label with the auction
     * context.
     */
    fun trackReward(reward: CloudXReward, placement: String? = null, customData: String? = null) {
        eventTelemetryTracker.trackReward(auctionContext(placement, customData), auctionPayload, bid.bidPayload, reward.amount, reward.label)
    }
}
