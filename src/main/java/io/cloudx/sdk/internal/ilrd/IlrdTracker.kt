/*
 * Reports each ad revenue event to telemetry, attaching the payload of a recent no-fill auction of
 * the same ad type when one is cached. Construction subscribes the service and collects its
 * events. It separately collects auction results into a per-type cache that keeps only the latest
 * no-fill. Each event removes the cached entry for its format, so one no-fill auction is attached
 * to at most one event. stop unsubscribes the providers and cancels this tracker's scope, ending
 * both collectors.
 */
package io.cloudx.sdk.internal.ilrd

import io.cloudx.sdk.internal.AdType
import io.cloudx.sdk.internal.CXLogger
import io.cloudx.sdk.internal.ads.AuctionResult
import io.cloudx.sdk.internal.ilrd.model.IlrdProviderEvent
import io.cloudx.sdk.internal.telemetry.EventTelemetryTracker
import io.cloudx.sdk.internal.util.CXResult
import io.cloudx.sdk.internal.util.ThreadUtils
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * Service to track client-side impression data and report to the backend.
 */
class IlrdTracker(
    private val ilrdService: IlrdService,
    private val eventTelemetryTracker: EventTelemetryTracker,
    auctionResults: SharedFlow<AuctionResult>,
    private val scope: CoroutineScope = ThreadUtils.createIOScope("IlrdTracker"),
) {

    private val logger = CXLogger.forComponent(TAG)

    /**
     * Holds at most one entry per ad type: a later no-fill replaces it, and a filled result for
     * that type clears it.
     */
    private val noFillAuctions = ConcurrentHashMap<AdType, AuctionResult>()

    init {
        when (val subscribeResult = ilrdService.subscribe()) {
            is CXResult.Success -> {
                ilrdService.events
                    .onEach(::sendEvent)
                    .launchIn(scope)
            }

            is CXResult.Failure -> {
                logger.w("ILRD subscribe failed: ${subscribeResult.error.formattedMessage}")
            }
        }

        auctionResults
            .onEach { auctionResult ->
                if (auctionResult.filled) {
                    noFillAuctions.remove(auctionResult.adType)
                } else {
                    logger.d("Caching no-fill auction: $auctionResult")
                    noFillAuctions[auctionResult.adType] = auctionResult
                }
            }
            .launchIn(scope)
    }

    private fun popAuctionResult(adFormat: AdType?): AuctionResult? {
        // An event without a format cannot be matched, so it gets no auction payload and leaves
        // the cache untouched.
        if (adFormat == null) {
            return null
        }
        return noFillAuctions.remove(adFormat)
    }

    private fun sendEvent(providerEvent: IlrdProviderEvent): Job {
        // Launching a coroutine per event lets the collector move on without waiting for
        // trackAdRevenue to finish.
        return scope.launch {
            // Example: after one no-fill banner auction, the first banner event takes its payload
            // and the next banner event gets null.
            val auctionResult = popAuctionResult(providerEvent.adFormat)
            logger.d("adRevenue event: $providerEvent (auction=${auctionResult?.auctionId})")
            eventTelemetryTracker.trackAdRevenue(
                adRevenue = providerEvent.toAdRevenueJson(),
                auctionPayload = auctionResult?.auctionPayload,
            )
        }
    }

    private fun IlrdProviderEvent.toAdRevenueJson(): JSONObject {
        // Null fields are left out of the JSON rather than written as null values.
        val json = JSONObject()
        json.put("platform", platform)
        revenue?.let { json.put("revenue", it.toDouble()) }
        precision?.let { json.put("precision", it) }
        countryCode?.let { json.put("countryCode", it) }
        networkName?.let { json.put("networkName", it) }
        adUnitId?.let { json.put("adUnitId", it) }
        thirdPartyAdPlacementId?.let { json.put("thirdPartyAdPlacementId", it) }
        rawAdFormat?.let { json.put("adFormat", it) }
        creativeId?.let { json.put("creativeId", it) }
        networkPlacement?.let { json.put("networkPlacement", it) }
        userSegment?.let { json.put("userSegment", it) }
        return json
    }

    fun stop() {
        ilrdService.unsubscribe()
        // Cancelling the scope's job also stops any sendEvent coroutines still running, since they
        // were launched in the same scope.
        scope.coroutineContext.cancel()
    }

    companion object {
        private const val TAG = "IlrdTracker"
    }
}
