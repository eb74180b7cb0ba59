package io.cloudx.sdk.internal.telemetry

import io.cloudx.sdk.CloudXError
import io.cloudx.sdk.internal.CXLogger
import io.cloudx.sdk.internal.store.CXPendingEventStore
import io.cloudx.sdk.internal.time.TrustedClock
import io.cloudx.sdk.internal.util.CXResult
import io.cloudx.sdk.internal.util.ThreadUtils
import io.cloudx.sdk.internal.wire.v2.SDKBlockProvider
import io.cloudx.sdk.isNonRetryableClientError
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONObject

/**
 * Builds one JSON telemetry event per call and posts it on [scope]. Failed sends go to
 * [pendingEventStore] for [retryPendingEvents]. Auction events can be limited to one per auction
 * id through [oncePerAuctionEvents].
 */
class EventTelemetryTracker(
    private val sdkBlockProvider: SDKBlockProvider,
    // Pre-built config telemetry payload; sent as "configTelemetryPayload"
    // when not empty, omitted otherwise.
    private val configPayload: String,
    private val endpoints: EventTelemetryEndpoints,
    private val api: EventTelemetryApi,
    private val pendingEventStore: CXPendingEventStore<PendingTelemetryEvent>,
    private val trustedClock: TrustedClock,
    // Event types that should fire at most once per auction id.
    private val oncePerAuctionEvents: Set<String> = emptySet(),
    // Self-scoped IO coroutine scope: each emit runs inside `scope.launch { }`
    // so the calling thread never blocks.
    private val scope: CoroutineScope = ThreadUtils.createIOScope("EventTelemetryTracker"),
) {
    private val logger = CXLogger.forComponent("EventTelemetryTracker")

    // Identity of an auction-correlated event for dedup: the
    // (auctionId, eventType) pair.
    data class AuctionEventKey(val auctionId: String, val eventType: String)

    // (auctionId, eventType) pairs already emitted, for the dedup of
    // once-per-auction events. Also serves as the lock for [auctionBidOutcomes].
    private val sentAuctionEvents: MutableSet<AuctionEventKey> = LinkedHashSet()

    // Per-auction bid outcomes, consumed (removed) when the impression event is
    // written so the `bidOutcomes` array is emitted at most once per auction.
    private val auctionBidOutcomes: MutableMap<String, List<TelemetryBidOutcome>> = LinkedHashMap()

    /**
     * Init has no auction context, so it never goes through the once-per-auction dedup.
     */
    fun trackInit() = postAsync(endpoints.init, ::applyInitPayload)

    // Init carries only the common header, sdk and config fields.
    private fun applyInitPayload(json: JSONObject) = Unit

    fun trackReward(auction: TelemetryAuctionContext, auctionPayload: String, bidPayload: String, rewardAmount: Int, rewardLabel: String) =
        postAuctionEvent(endpoints.reward, "reward", auction) {
            applyRewardPayload(auction, auctionPayload, bidPayload, rewardAmount, rewardLabel, it)
        }

    fun trackLoss(auction: TelemetryAuctionContext, auctionPayload: String, bidPayload: String, lossReason: LossReason, error: CloudXError? = null) =
        postAuctionEvent(endpoints.loss, "loss", auction) {
            applyLossPayload(auction, auctionPayload, bidPayload, lossReason, error, it)
        }

    fun trackClick(auction: TelemetryAuctionContext, auctionPayload: String, bidPayload: String, clickCount: Int) =
        postAuctionEvent(endpoints.click, "click", auction) {
            applyClickPayload(auction, auctionPayload, bidPayload, clickCount, it)
        }

    /**
     * Not auction-scoped, so repeats are always posted.
     */
    fun trackError(message: String, details: String?) =
        postAsync(endpoints.error) { applyErrorPayload(message, details, it) }

    /**
     * With the default empty payload, "auctionTelemetryPayload" is omitted.
     */
    fun trackBidRequest(auction: TelemetryAuctionContext, auctionPayload: String = "") =
        postAuctionEvent(endpoints.bidReq, "bidReq", auction) {
            applyBidRequestPayload(auction, auctionPayload, it)
        }

    fun trackLoadSuccess(auction: TelemetryAuctionContext, auctionPayload: String, bidPayload: String) =
        postAuctionEvent(endpoints.loadSuccess, "loadSuccess", auction) {
            applyLoadSuccessPayload(auction, auctionPayload, bidPayload, it)
        }

    /**
     * Not routed through the dedup, so repeated revenue events for the same ad are all posted.
     */
    fun trackAdRevenue(adRevenue: JSONObject, auctionPayload: String? = null) =
        postAsync(endpoints.adRevenue) { applyAdRevenuePayload(adRevenue, auctionPayload, it) }

    fun trackImpression(
        auction: TelemetryAuctionContext,
        auctionPayload: String,
        bidPayload: String,
        realizedRevenueUsd: Double? = null,
    ) {
        // Extract the bid outcomes set for this auction and remove them in one
        // synchronized step so the array is emitted at most once per auction.
        // The impression is still posted when there are no outcomes; the array
        // is then omitted.
        val outcomes = synchronized(sentAuctionEvents) {
            // Null when no outcomes were set or an earlier impression already took them. A second
            // impression for the same auction gets no array.
            auctionBidOutcomes.remove(auction.auctionId)
        }
        postAuctionEvent(endpoints.impression, "impression", auction) {
            applyImpressionPayload(auction, auctionPayload, bidPayload, realizedRevenueUsd, this, outcomes, it)
        }
    }

    private fun postAsync(endpointUrl: String?, block: (JSONObject) -> Unit) {
        // A null endpoint drops the event without logging or persisting it.
        if (endpointUrl == null) return
        // Read on the calling thread before launch, so the header carries the emit time, not the
        // time the IO scope gets to it.
        val clientTrustedTimestamp = trustedClock.now()
        scope.launch {
            val requestHeader = newTelemetryHeader(clientTrustedTimestamp = clientTrustedTimestamp)
            val event = JSONObject().apply {
                put("header", requestHeader)
                put("sdk", sdkBlockProvider.create().toJson())
                if (configPayload.isNotEmpty()) {
                    put("configTelemetryPayload", configPayload)
                }
                // Runs after the common fields. A key it puts with an already used name replaces
                // that value.
                block(this)
            }
            // Stored as a string so the retry path can re-parse it with JSONObject(String).
            val pending = PendingTelemetryEvent(endpointUrl, event.toString())
            sendAndPersistOnFailure(endpointUrl, listOf(event), listOf(pending))
        }
    }

    internal companion object {
        fun applyAdRevenuePayload(
            adRevenue: JSONObject,
            auctionPayload: String?,
            json: JSONObject,
        ) = json.apply {
            put("adRevenue", adRevenue)
            // Null and empty payloads are both omitted.
            if (!auctionPayload.isNullOrEmpty()) {
                put("auctionTelemetryPayload", auctionPayload)
            }
        }

        fun applyErrorPayload(
            message: String,
            details: String?,
            json: JSONObject,
        ) = json.apply {
            put("message", message)
            // Blank details, such as whitespace only, are omitted as well as null.
            if (!details.isNullOrBlank()) {
                put("details", details)
            }
        }

        fun applyLoadSuccessPayload(
            auction: TelemetryAuctionContext,
            auctionPayload: String,
            bidPayload: String,
            json: JSONObject,
        ) = json.apply {
            put("auction", auction.toJson())
            if (auctionPayload.isNotEmpty()) {
                put("auctionTelemetryPayload", auctionPayload)
            }
            if (bidPayload.isNotEmpty()) {
                put("bidTelemetryPayload", bidPayload)
            }
        }

        fun applyBidRequestPayload(
            auction: TelemetryAuctionContext,
            auctionPayload: String,
            json: JSONObject,
        ) = json.apply {
            put("auction", auction.toJson())
            if (auctionPayload.isNotEmpty()) {
                put("auctionTelemetryPayload", auctionPayload)
            }
        }

        fun applyClickPayload(
            auction: TelemetryAuctionContext,
            auctionPayload: String,
            bidPayload: String,
            clickCount: Int,
            json: JSONObject,
        ) = json.apply {
            // put returns the same top-level object, so the payload keys in this apply land beside
            // "auction" in the event, not inside it.
            put("auction", auction.toJson()).apply {
                if (auctionPayload.isNotEmpty()) {
                    put("auctionTelemetryPayload", auctionPayload)
                }
                if (bidPayload.isNotEmpty()) {
                    put("bidTelemetryPayload", bidPayload)
                }
            }
            put("clickCount", clickCount)
        }

        fun applyLossPayload(
            auction: TelemetryAuctionContext,
            auctionPayload: String,
            bidPayload: String,
            lossReason: LossReason,
            error: CloudXError?,
            json: JSONObject,
        ) = json.apply {
            put("auction", auction.toJson())
            if (auctionPayload.isNotEmpty()) {
                put("auctionTelemetryPayload", auctionPayload)
            }
            if (bidPayload.isNotEmpty()) {
                put("bidTelemetryPayload", bidPayload)
            }
            // Sent as the reason's code, not its name.
            put("lossReason", lossReason.code)
            // Both error fields are written together or not at all.
            if (error != null) {
                put("errorCode", error.code.code)
                put("errorMessage", error.message)
            }
        }

        fun applyRewardPayload(
            auction: TelemetryAuctionContext,
            auctionPayload: String,
            bidPayload: String,
            rewardAmount: Int,
            rewardLabel: String,
            json: JSONObject,
        ) = json.apply {
            put("auction", auction.toJson())
            if (auctionPayload.isNotEmpty()) {
                put("auctionTelemetryPayload", auctionPayload)
            }
            if (bidPayload.isNotEmpty()) {
                put("bidTelemetryPayload", bidPayload)
            }
            put("rewardAmount", rewardAmount)
            put("rewardLabel", rewardLabel)
        }

        fun applyImpressionPayload(
            auction: TelemetryAuctionContext,
            auctionPayload: String,
            bidPayload: String,
            realizedRevenueUsd: Double?,
            tracker: EventTelemetryTracker,
            outcomes: List<TelemetryBidOutcome>?,
            json: JSONObject,
        ) = json.apply {
            // put returns the same top-level object, so the payload keys in this apply land beside
            // "auction" in the event, not inside it.
            put("auction", auction.toJson()).apply {
                if (auctionPayload.isNotEmpty()) {
                    put("auctionTelemetryPayload", auctionPayload)
                }
                if (bidPayload.isNotEmpty()) {
                    put("bidTelemetryPayload", bidPayload)
                }
            }
            // Bid struct carrying the winner's realized revenue.
            if (realizedRevenueUsd != null) {
                // Omitted when no realized revenue is known, so absence differs from 0.0.
                put("bid", JSONObject().put("realizedRevenueUsd", realizedRevenueUsd))
            }

            // The companion has no instance, so the tracker is passed in to reach bidOutcomesJson.
            tracker.bidOutcomesJson(outcomes)?.let { put("bidOutcomes", it) }
        }
    }

    // Builds the impression event's `bidOutcomes` array from the bid outcomes
    // consumed at impression time.
    //
    //  - null  → no outcomes set for this auction → omit the array.
    //  - otherwise → one `{bidTelemetryPayload, outcome}` per outcome that has a
    //            payload, but only when exactly one of them was served; else
    //            the array is omitted.
    private fun bidOutcomesJson(outcomes: List<TelemetryBidOutcome>?): JSONArray? {
        if (outcomes == null) return null
        // Keep only outcomes carrying a real `bidTelemetryPayload`, and emit
        // them only when exactly one of those was served.
        val entries = outcomes.filter { it.bidPayload.isNotEmpty() }
        val servedCount = entries.count { it.outcome == TelemetryBidOutcome.Outcome.SERVED }
        // Each outcome below must have a payload. One SERVED and two others gives an array of
        // three entries. Two SERVED, or none, gives null and the array is omitted.
        if (servedCount != 1) return null
        return JSONArray().apply {
            for (entry in entries) {
                put(
                    JSONObject()
                        .put("bidTelemetryPayload", entry.bidPayload)
                        .put("outcome", entry.outcome.wire),
                )
            }
        }
    }

    /** Posts the event, suppressing repeats of [oncePerAuctionEvents] types for the same auction. */
    private fun postAuctionEvent(
        endpointUrl: String?,
        eventType: String,
        auction: TelemetryAuctionContext,
        block: (JSONObject) -> Unit,
    ) {
        if (eventType in oncePerAuctionEvents) {
            val key = AuctionEventKey(auction.auctionId, eventType)
            // Set.add returns false when the key is already present, so the check and the mark are
            // one step under the lock. Of two racing threads, only one posts.
            val firstOccurrence = synchronized(sentAuctionEvents) {
                sentAuctionEvents.add(key)
            }
            if (!firstOccurrence) {
                logger.d("Suppressing duplicate $eventType for auction ${auction.auctionId}")
                return
            }
        }
        // The key was marked before this call. A null endpoint or a failed send still counts as
        // sent until clearAuctionDedup runs.
        postAsync(endpointUrl, block)
    }

    /**
     * Posts [payloads] to [endpointUrl]. On failure, [pendingEvents] are
     * persisted to the pending store for a later retry, unless the error is a
     * non-retryable client error, in which case they are discarded.
     */
    private suspend fun sendAndPersistOnFailure(
        endpointUrl: String,
        payloads: List<JSONObject>,
        pendingEvents: List<PendingTelemetryEvent>,
    ) {
        // Any result other than Failure returns here, so only failures reach the persist step
        // below.
        when (val result = api.post(endpointUrl, payloads)) {
            is CXResult.Failure -> {
                if (result.error.code.isNonRetryableClientError()) {
                    logger.w("Discarding ${pendingEvents.size} telemetry events after client error")
                    return
                }
            }
            else -> return
        }
        // Reached only for a retryable failure.
        logger.d("Persisting ${pendingEvents.size} failed telemetry events for retry")
        for (event in pendingEvents) {
            pendingEventStore.append(event)
        }
    }

    /**
     * Drop the once-per-auction dedup entries scoped to [auctionId], so events
     * for that auction can be emitted again. Runs under the same
     * [sentAuctionEvents] lock the emit path takes.
     */
    fun clearAuctionDedup(auctionId: String) {
        synchronized(sentAuctionEvents) {
            // Removes every event type for this auction, not only one.
            sentAuctionEvents.removeAll { it.auctionId == auctionId }
            // A cleared auction drops any buffered bid outcomes too, so they can
            // never resurface in a later impression.
            auctionBidOutcomes.remove(auctionId)
        }
    }

    /**
     * Set the bid outcomes for [auctionId]; [trackImpression] consumes them.
     * Guarded by the same [sentAuctionEvents] lock as the dedup set.
     */
    fun setBidOutcomes(auctionId: String, outcomes: List<TelemetryBidOutcome>) {
        synchronized(sentAuctionEvents) {
            // Copied, so later changes to the caller's list do not reach the buffered outcomes. A
            // second call for the same auction replaces the first.
            auctionBidOutcomes[auctionId] = outcomes.toList()
        }
    }

    /**
     * Load any telemetry events previously persisted by [sendAndPersistOnFailure],
     * group them by endpoint, and POST each group as a single batch. Failures
     * are persisted again through [sendAndPersistOnFailure].
     */
    fun retryPendingEvents() {
        scope.launch {
            // The store is emptied before sending. Failed groups are appended again, not kept, so
            // one call never resends the same stored event twice. They wait for the next call.
            val pending = pendingEventStore.readAllAndClear()
            if (pending.isEmpty()) return@launch
            logger.d("Retrying ${pending.size} pending telemetry events")

            // Group by endpoint, preserving read order within each group.
            val byEndpoint = LinkedHashMap<String, MutableList<PendingTelemetryEvent>>()
            for (event in pending) {
                byEndpoint.getOrPut(event.endpointUrl) { mutableListOf() }.add(event)
            }

            for ((endpointUrl, events) in byEndpoint) {
                // Entries whose stored string does not parse are left out of the batch.
                val payloads = events.mapNotNull { pending ->
                    try {
                        JSONObject(pending.event)
                    } catch (e: Throwable) {
                        null
                    }
                }
                // One request per endpoint, carrying every event read for it.
                sendAndPersistOnFailure(endpointUrl, payloads, events)
            }
        }
    }
}
