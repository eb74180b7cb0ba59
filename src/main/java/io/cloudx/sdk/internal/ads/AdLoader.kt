/*
 * Turns one load request into one loaded adapter or a failure. load() makes an auction id and asks
 * auctionCoordinator for ranked bids. It then works through the bids in order: it creates each
 * adapter, loads it under a timeout, returns the first one that succeeds and destroys each one
 * that fails. lastAuction is set before and after the auction, so telemetry can read the current
 * auction even while a load is running. An auction failure, a loaded bid and a run with no loaded
 * bid each emit one AuctionResult.
 */
package io.cloudx.sdk.internal.ads

import io.cloudx.sdk.CloudXError
import io.cloudx.sdk.CloudXErrorCode
import io.cloudx.sdk.internal.AdType
import io.cloudx.sdk.internal.CXLogger
import io.cloudx.sdk.internal.telemetry.EventTelemetryTracker
import io.cloudx.sdk.internal.telemetry.LossReason
import io.cloudx.sdk.internal.telemetry.MetricsTelemetryTracker
import io.cloudx.sdk.internal.telemetry.TelemetryAuctionContext
import io.cloudx.sdk.internal.util.CXResult
import io.cloudx.sdk.internal.util.randomUUID
import io.cloudx.sdk.internal.util.toFailure
import io.cloudx.sdk.toCloudXError
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.withTimeout

/**
 * Loads one ad for an ad unit: runs an auction through [auctionCoordinator], then tries the bids in
 * rank order, each within [adapterLoadTimeoutMillis], and returns the first that loads. Every
 * auction's outcome goes to [auctionResults].
 */
internal class AdLoader<T : CXAdapterWrapper>(
    private val adUnitId: String,
    private val adUnitName: String,
    private val auctionCoordinator: AuctionCoordinator<T>,
    private val adapterLoadTimeoutMillis: Int,
    private val eventTelemetryTracker: EventTelemetryTracker,
    private val metricsTelemetryTracker: MetricsTelemetryTracker,
    private val adType: AdType,
) {
    private val logger = CXLogger.forAdUnit("AdLoader", adUnitId)

    /** The auction the last load ran, for telemetry; empty before the first. */
    data class AuctionSnapshot(val context: TelemetryAuctionContext?, val auctionPayload: String)

    /**
     * The snapshot is replaced as one immutable value, so a reader on another thread never sees
     * one auction's context paired with another auction's payload.
     */
    @Volatile
    private var lastAuction = AuctionSnapshot(null, "")

    val lastAuctionSnapshot: AuctionSnapshot get() = lastAuction

    /** Lets the once-per-auction events of [auctionId] (by default the last auction) be sent again. */
    fun clearAuctionDedup(auctionId: String? = lastAuction.context?.auctionId) {
        // A null id, as before the first load, does nothing.
        auctionId?.let { eventTelemetryTracker.clearAuctionDedup(it) }
    }

    suspend fun load(loadStartTimeMs: Long = 0L): CXResult<T> {
        val auctionId = randomUUID()
        val auction = TelemetryAuctionContext(
            auctionId = auctionId,
            adUnitId = adUnitId,
            adFormat = adType.name,
            adUnitName = adUnitName,
        )
        // Published with an empty payload before the auction runs, so a snapshot read during the
        // auction already carries the new auction id.
        lastAuction = AuctionSnapshot(auction, "")

        val response = when (val result = auctionCoordinator.runAuction(auctionId, loadStartTimeMs)) {
            is CXResult.Success -> result.value
            is CXResult.Failure -> {
                // An auction that fails before any bid is tried is reported as unfilled with no
                // payload, and its failure is returned unchanged.
                _auctionResults.tryEmit(AuctionResult(adType, auctionId, adUnitId, filled = false))
                return result
            }
        }
        // Replaced again once the payload is known, so telemetry has it while the bids are tried.
        lastAuction = AuctionSnapshot(auction, response.auctionPayload)

        // Keeps the newest failure so that the final NO_FILL message can include it; it stays null
        // when there are no bids.
        var lastError: CloudXError? = null
        for (rankedBid in response.rankedBids) {
            val adapter = try {
                // A bid whose adapter can't be created is logged and skipped. Its error becomes
                // lastError, but no loss is tracked for it, unlike a failed load.
                rankedBid.createAdapter(null)
            } catch (e: Exception) {
                logger.e("Adapter for bid ${rankedBid.bid.id} could not be created", e)
                lastError = e.toCloudXError()
                null
            } ?: continue

            // When adapterLoadTimeoutMillis runs out, withTimeout cancels the load and throws. The
            // exception is turned into an ADAPTER_LOAD_TIMEOUT failure, so it is handled like any
            // other failed load; with a limit of 5000, a load still pending at 5 s moves on to the
            // next bid.
            val loaded = try {
                withTimeout(adapterLoadTimeoutMillis.toLong()) { adapter.load() }
            } catch (e: TimeoutCancellationException) {
                CloudXErrorCode.ADAPTER_LOAD_TIMEOUT.toFailure("No load within ${adapterLoadTimeoutMillis}ms")
            }
            when (loaded) {
                is CXResult.Success -> {
                    // Only the winning bid is tracked as a load success, and its adapter is
                    // returned without being destroyed.
                    eventTelemetryTracker.trackLoadSuccess(auction, response.auctionPayload, rankedBid.bid.bidPayload)
                    _auctionResults.tryEmit(
                        AuctionResult(adType, auctionId, adUnitId, filled = true, auctionPayload = response.auctionPayload)
                    )
                    return CXResult.Success(adapter)
                }
                is CXResult.Failure -> {
                    lastError = loaded.error
                    // The loss reason depends only on the error code: ADAPTER_LOAD_TIMEOUT,
                    // whether it came from the timeout above or from the adapter itself, counts as
                    // a timeout, and any other code counts as a failed load.
                    eventTelemetryTracker.trackLoss(
                        auction,
                        response.auctionPayload,
                        rankedBid.bid.bidPayload,
                        if (loaded.error.code == CloudXErrorCode.ADAPTER_LOAD_TIMEOUT) LossReason.ADAPTER_LOAD_TIMEOUT
                        else LossReason.ADAPTER_LOAD_FAILED,
                        loaded.error,
                    )
                    // A failed adapter is destroyed before the next bid is tried, so this loop has
                    // at most one live adapter at a time.
                    adapter.destroy()
                }
            }
        }
        // Reached when there are no bids or none of them loaded; the auction did run, so its
        // payload is reported.
        _auctionResults.tryEmit(
            AuctionResult(adType, auctionId, adUnitId, filled = false, auctionPayload = response.auctionPayload)
        )
        // When any bid failed, the last failure's message is appended; otherwise the message is
        // just the plain text.
        return CloudXErrorCode.NO_FILL.toFailure(lastError?.let { "No bid loaded: ${it.message}" } ?: "No bid loaded")
    }

    companion object {
        /**
         * Because it sits in the companion, every AdLoader of every ad type shares this flow. It
         * has no replay, so a collector sees only results emitted after it subscribes. The 64
         * extra slots let tryEmit succeed without suspending while collectors lag; once those
         * slots are full, tryEmit drops the result instead of waiting.
         */
        private val _auctionResults = MutableSharedFlow<AuctionResult>(extraBufferCapacity = 64)

        /** The outcome of every auction any ad unit runs. */
        val auctionResults: SharedFlow<AuctionResult> = _auctionResults
    }
}
