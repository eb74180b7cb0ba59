/*
 * Builds the JSON bid request for an auction and wraps it in a `BidRequestPayload`.
 * `createBidRequestPayload` is the only public entry point. It fills in the auction id and config
 * token, then an `sdk` block, a `session` block and a `load` block, in that order. The session
 * block reads impression metrics and the global `SdkKeyValueState` at call time. The load block
 * may call the optional nefta service and always queries the adapter extras collector. Optional
 * keys are left out rather than written as empty or false.
 */
package io.cloudx.sdk.internal.bid

import io.cloudx.sdk.internal.AdType
import io.cloudx.sdk.internal.toBidRequestString
import io.cloudx.sdk.internal.toCloudXAdFormat
import io.cloudx.sdk.internal.advertisingid.AdvertisingIdProvider
import io.cloudx.sdk.internal.deviceinfo.DeviceInfoProvider
import io.cloudx.sdk.internal.nefta.CXNeftaService
import io.cloudx.sdk.internal.state.SdkKeyValueState
import io.cloudx.sdk.internal.tracker.SessionMetrics
import io.cloudx.sdk.internal.tracker.SessionMetricsTracker
import io.cloudx.sdk.internal.util.withIOContext
import io.cloudx.sdk.internal.wire.v2.SDKBlockProvider
import org.json.JSONObject

class BidSignalsProvider(
    private val sessionMetricsTracker: SessionMetricsTracker,
    private val sdkBlockProvider: SDKBlockProvider,
    private val adapterBidRequestExtrasCollector: AdapterBidRequestExtrasCollector,
    private val configPayloadToken: String,
    private val deviceInfoProvider: DeviceInfoProvider,
    private val advertisingIdProvider: AdvertisingIdProvider,
) {

    /**
     * Content builder that produces the `load` block of the bid request.
     */
    private suspend fun buildLoadBlock(
        adUnitId: String,
        adType: AdType,
        pubBidRequestExtrasProvider: () -> Map<String, Any?>,
        neftaService: CXNeftaService?,
        arbiterEnabled: Boolean,
    ): JSONObject {
        // The V2 format string goes into `format` and is also checked below to decide whether
        // native requirements are added.
        val adFormat = adType.toV2Format()
        val load = JSONObject()
        load.put("adUnitId", adUnitId)
        load.put("format", adFormat)
        // The flag appears only when true; a false value leaves the key out entirely.
        if (arbiterEnabled) load.put("arbiterEnabled", true)

        // Width and height are sent only for banner ad types; every other type carries no size.
        if (adType is AdType.Banner) {
            load.put("w", adType.size.w)
            load.put("h", adType.size.h)
        }

        if (adFormat == "native") {
            // Fixed native template.
            load.put("nativeRequirements", JSONObject().apply { put("template", "medium") })
        }

        // The nefta service is called once per load block built, so each payload built with a
        // service triggers one increment-and-snapshot.
        neftaService?.let { nefta ->
            val snap = nefta.incrementAndSnapshotState()
            load.put("nefta", JSONObject().apply {
                put("nuid", snap.nuid)
                put("session_id", snap.sessionId)
                put("ad_opportunity_id", snap.adOpportunityId)
                put("session_start_time", snap.sessionStartTime)
            })
        }

        // When the extras conversion returns null, `localExtraParameters` is omitted.
        pubBidRequestExtrasProvider().toPubBidRequestExtrasJson()
            ?.let { load.put("localExtraParameters", it) }

        // An empty signals object is dropped, so with no adapters there is no `bidderSignals` key.
        collectBidderSignals(adUnitId, adType)
            .takeIf { it.length() > 0 }
            ?.let { load.put("bidderSignals", it) }

        return load
    }

    /**
     * Content builder that produces the `session` block of the bid request.
     */
    private fun buildSessionBlock(sessionMetrics: SessionMetrics): JSONObject {
        // Only formats with a positive count are listed. For example, banner=3 with all other
        // counts at 0 gives {"banner":3}. Counts are converted to Int before being written.
        val depthByFormat = JSONObject()
        if (sessionMetrics.bannerImpressionCount > 0) {
            depthByFormat.put("banner", sessionMetrics.bannerImpressionCount.toInt())
        }
        if (sessionMetrics.mrecImpressionCount > 0) {
            depthByFormat.put("mrec", sessionMetrics.mrecImpressionCount.toInt())
        }
        if (sessionMetrics.interstitialImpressionCount > 0) {
            depthByFormat.put("interstitial", sessionMetrics.interstitialImpressionCount.toInt())
        }
        if (sessionMetrics.rewardedImpressionCount > 0) {
            depthByFormat.put("rewarded", sessionMetrics.rewardedImpressionCount.toInt())
        }
        if (sessionMetrics.nativeImpressionCount > 0) {
            depthByFormat.put("native", sessionMetrics.nativeImpressionCount.toInt())
        }

        val sessionBlock = JSONObject()
        sessionBlock.put("depthByFormat", depthByFormat)
        sessionBlock.put("depthTotal", sessionMetrics.totalImpressionCount.toInt())
        sessionBlock.put("durationSeconds", sessionMetrics.durationSeconds)

        // The values are read from global state each time a payload is built, so later changes
        // show up in the next request.
        val hashedUserId = SdkKeyValueState.getHashedUserId()
        val userKeyValues = SdkKeyValueState.getUserKeyValues().toMap()
        val appKeyValues = SdkKeyValueState.getAppKeyValues().toMap()

        // A `user` object is written only if there is a non-blank hashed id or at least one user
        // key-value. A blank id with no key-values gives no `user` block.
        if (!hashedUserId.isNullOrBlank() || userKeyValues.isNotEmpty()) {
            val user = JSONObject()
            hashedUserId?.takeIf { it.isNotBlank() }?.let {
                user.put("hashedUserId", it)
            }
            if (userKeyValues.isNotEmpty()) {
                user.put("keyValues", JSONObject(userKeyValues))
            }
            sessionBlock.put("user", user)
        }

        if (appKeyValues.isNotEmpty()) {
            sessionBlock.put("appKeyValues", JSONObject(appKeyValues))
        }

        return sessionBlock
    }

    /**
     * Signals are keyed by each adapter's bid request name. An adapter whose extras are null still
     * gets an entry, holding an empty object.
     */
    private suspend fun collectBidderSignals(adUnitId: String, adType: AdType): JSONObject {
        val extrasByAdapter = adapterBidRequestExtrasCollector.collect(
            adUnitId = adUnitId,
            adFormat = adType.toCloudXAdFormat(),
        )
        val bidderSignals = JSONObject()
        extrasByAdapter.forEach { (platformAdapterName, extras) ->
            val adapterExtras = JSONObject()
            extras?.forEach { (key, value) ->
                adapterExtras.put(key, value)
            }
            bidderSignals.put(platformAdapterName.toBidRequestString(), adapterExtras)
        }
        return bidderSignals
    }

    suspend fun createBidRequestPayload(
        auctionId: String,
        adUnitId: String,
        adType: AdType,
        pubBidRequestExtrasProvider: () -> Map<String, Any?> = { emptyMap() },
        neftaService: CXNeftaService? = null,
        arbiterEnabled: Boolean = false,
    ): BidRequestPayload = withIOContext {
        // The return values of these two calls are not used here.
        deviceInfoProvider.getDeviceInfo()
        advertisingIdProvider.getAdvertisingId()

        // The metrics are read once and passed into the session block builder.
        val sessionMetrics = sessionMetricsTracker.getMetrics()
        val payload = JSONObject()
        payload.put("id", auctionId)
        payload.put("configPayload", configPayloadToken)

        // Content builder (separate concern from signal collection above)
        val sdkBlock = sdkBlockProvider.create().toJson()
        payload.put("sdk", sdkBlock)
        payload.put("session", buildSessionBlock(sessionMetrics))
        payload.put("load", buildLoadBlock(adUnitId, adType, pubBidRequestExtrasProvider, neftaService, arbiterEnabled))

        // The whole object is serialized to a single string for the payload.
        BidRequestPayload(payload.toString())
    }
}
