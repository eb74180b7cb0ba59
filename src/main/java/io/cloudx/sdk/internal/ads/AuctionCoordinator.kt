/*
 * Runs one auction for an ad unit: it builds a bid request from the signals provider, sends it
 * through BidApi, reports timing metrics and a bid-request event, then turns a successful response
 * into bids ordered by rank. Each ranked bid carries a lambda that calls createAdapter with that
 * bid's AdapterParams when invoked, so T is whatever wrapper that factory yields. A successful
 * response with no bids becomes a NO_FILL failure, and a BidApi failure is returned unchanged.
 */
package io.cloudx.sdk.internal.ads

import io.cloudx.sdk.CloudXErrorCode
import io.cloudx.sdk.internal.AdType
import io.cloudx.sdk.internal.bid.BidApi
import io.cloudx.sdk.internal.bid.BidResponse
import io.cloudx.sdk.internal.bid.BidSignalsProvider
import io.cloudx.sdk.internal.bid.nonBidSummary
import io.cloudx.sdk.internal.common.service.TimeProviderService
import io.cloudx.sdk.internal.nefta.CXNeftaService
import io.cloudx.sdk.internal.telemetry.EventTelemetryTracker
import io.cloudx.sdk.internal.telemetry.MetricsTelemetryTracker
import io.cloudx.sdk.internal.telemetry.TelemetryAuctionContext
import io.cloudx.sdk.internal.telemetry.TelemetryMetric
import io.cloudx.sdk.internal.util.CXResult
import io.cloudx.sdk.internal.util.toFailure
import io.cloudx.sdk.internal.util.toSuccess

/**
 * Shared auction flow for all ad formats.
 * Orchestrates: bid signal collection -> bid request -> response parsing -> adapter creation.
 */
internal class AuctionCoordinator<T : CXAdapterWrapper>(
    private val appKey: String,
    private val adUnitId: String,
    private val adUnitName: String,
    private val adType: AdType,
    private val bidSignalsProvider: BidSignalsProvider,
    private val pubBidRequestExtrasProvider: () -> Map<String, Any?> = { emptyMap() },
    private val neftaService: CXNeftaService? = null,
    private val arbiterEnabled: Boolean = false,
    private val bidApi: BidApi,
    private val eventTelemetryTracker: EventTelemetryTracker,
    private val metricsTelemetryTracker: MetricsTelemetryTracker,
    private val createAdapter: suspend (AdapterParams) -> T?,
    private val timeProvider: TimeProviderService = TimeProviderService(),
) {

    suspend fun runAuction(
        auctionId: String,
        loadStartTimeMs: Long = 0L,
    ): CXResult<AuctionResponse<T>> {
        // LoadToBid is measured only when the caller supplies a positive start time, so the
        // default of 0 skips it; a load started at 1000 ms of uptime and reaching this point at
        // 1250 ms reports 250.
        if (loadStartTimeMs > 0L) {
            metricsTelemetryTracker.track(
                TelemetryMetric.LoadToBid(timeProvider.uptimeMillis() - loadStartTimeMs)
            )
        }

        // BidToAuction covers only payload construction: it runs from this uptime reading to just
        // after createBidRequestPayload returns.
        val bidToAuctionStartMs = timeProvider.uptimeMillis()
        val bidRequestPayload = bidSignalsProvider.createBidRequestPayload(
            auctionId = auctionId,
            adUnitId = adUnitId,
            adType = adType,
            pubBidRequestExtrasProvider = pubBidRequestExtrasProvider,
            neftaService = neftaService,
            arbiterEnabled = arbiterEnabled,
        )
        metricsTelemetryTracker.track(TelemetryMetric.BidToAuction(timeProvider.uptimeMillis() - bidToAuctionStartMs))

        val response = bidApi.requestBid(appKey, bidRequestPayload)

        val telemetryCtx = TelemetryAuctionContext(
            auctionId = auctionId, adUnitId = adUnitId,
            adFormat = adType.name, adUnitName = adUnitName
        )
        // The bid-request event is tracked even on failure, with an empty auction payload in that
        // case.
        val auctionPayload = when (response) {
            is CXResult.Success -> response.value.auctionPayload
            is CXResult.Failure -> ""
        }
        eventTelemetryTracker.trackBidRequest(telemetryCtx, auctionPayload)

        return when (response) {
            is CXResult.Success -> {
                val auctionResponse = response.value.toAuctionResponse(
                    createAdapter = createAdapter,
                    auctionId = auctionId
                )
                // Success with zero bids across all seat bids counts as no fill rather than
                // success.
                if (auctionResponse.rankedBids.isEmpty()) {
                    val base = "No bids to load"
                    val summary = response.value.nonBidSummary()
                    // For example, "No bids to load. <summary>" when a non-bid summary exists,
                    // otherwise just "No bids to load".
                    val message = if (summary != null) "$base. $summary" else base
                    CloudXErrorCode.NO_FILL.toFailure(message)
                } else {
                    auctionResponse.toSuccess()
                }
            }

            is CXResult.Failure -> {
                // The BidApi failure already has the caller's result type, so it is returned as
                // is.
                response
            }
        }
    }

    // Flattens every seat's bids into one list and sorts it ascending by rank, so lower ranks come
    // first; sortedBy is stable, so equal ranks keep their seat order.
    private fun BidResponse.toAuctionResponse(
        createAdapter: suspend (AdapterParams) -> T?,
        auctionId: String
    ): AuctionResponse<T> {
        val rankedBids = seatBids.asSequence()
            .map { it.bids.asSequence() }
            .flatten()
            .map { bid ->
                RankedBid(bid = bid) {
                    // The lambda captures this bid, the auctionId and this response's auction and
                    // arbiter payloads, and revenue is taken from the bid itself.
                    createAdapter(
                        AdapterParams(
                            adUnitId = this@AuctionCoordinator.adUnitId,
                            bid = bid,
                            revenue = bid.revenue,
                            auctionId = auctionId,
                            auctionPayload = auctionPayload,
                            arbiterAuctionPayload = arbiterAuctionPayload,
                        )
                    )
                }
            }
            .sortedBy { it.bid.rank }
            .toList()

        return AuctionResponse(rankedBids, auctionId, auctionPayload)
    }
}
