/*
 * Models each telemetry event as one subclass of a sealed class, pairing a fixed event name with a
 * JSON body built on demand. Every instance records its creation time once, in the base
 * constructor. toJson serializes only the subclass's own fields, so name and timestamp never
 * appear in its output. Optional data is written only when present: null errors and contexts are
 * dropped, and empty payload strings are skipped. Setter events serialize to an empty object,
 * while the three request events hand their whole body to TelemetryHttp.
 */
package io.cloudx.sdk.internal.telemetry

import org.json.JSONObject

/**
 * The name is a literal per subclass except in RendererError, which takes it from a constructor
 * argument. Because the hierarchy is sealed, a when over TelemetryMetric must cover each subclass.
 */
sealed class TelemetryMetric(val name: String) {

    /**
     * Set when the object is built, not when it is sent. It lives outside the data-class
     * constructors, so equals ignores it: two metrics with equal fields but different timestamps
     * compare equal, and copy() stamps a new time.
     */
    val timestamp = System.currentTimeMillis()

    /**
     * Builds a new JSONObject on each call from the subclass's own properties only.
     */
    abstract fun toJson(): JSONObject

    // Adapter events
    data class AdapterError(val auction: TelemetryAuctionContext,
                            val auctionPayload: String = "",
                            val bidPayload: String = "",
                            val error: TelemetryError) : TelemetryMetric("network_call_adapter_error") {
        /**
         * auction and error are always written. The payloads go under auctionTelemetryPayload and
         * bidTelemetryPayload only when non-empty, so the default empty strings leave both keys
         * out.
         */
        override fun toJson(): JSONObject = JSONObject().apply {
            put("auction", auction.toJson())
            if (auctionPayload.isNotEmpty()) {
                put("auctionTelemetryPayload", auctionPayload)
            }
            if (bidPayload.isNotEmpty()) {
                put("bidTelemetryPayload", bidPayload)
            }
            put("error", error.toJson())
        }
    }

    data class AdapterInit(val adNetwork: String,
                           val duration: Long,
                           val error: TelemetryError? = null) : TelemetryMetric("network_call_adapter_init") {
        override fun toJson(): JSONObject = JSONObject().apply {
            put("adNetwork", adNetwork)
            put("duration", duration)
            // The key is written only when an error is present, so a successful init yields just
            // adNetwork and duration.
            error?.let { put("error", error.toJson()) }
        }
    }

    data class AdapterInitAll(val duration: Long, val adapterCount: Int) : TelemetryMetric("adapter_init_all") {
        /**
         * A single aggregate event with no per-network name and no error field.
         */
        override fun toJson(): JSONObject = JSONObject().apply {
            put("duration", duration)
            put("adapterCount", adapterCount)
        }
    }

    data class AdapterInitSoftTimeout(val adNetwork: String, val duration: Long) : TelemetryMetric("network_call_adapter_init_soft_timeout") {
        override fun toJson(): JSONObject = JSONObject().apply {
            put("adNetwork", adNetwork)
            put("duration", duration)
        }
    }

    data class AdapterLoad(val auction: TelemetryAuctionContext,
                           val auctionPayload: String = "",
                           val bidPayload: String = "",
                           val duration: Long, val error: TelemetryError? = null) : TelemetryMetric("network_call_adapter_load") {
        /**
         * Same layout as AdapterError, except that duration is required and error is optional. For
         * example, a successful load with empty payloads serializes to auction plus duration only.
         */
        override fun toJson(): JSONObject = JSONObject().apply {
            put("auction", auction.toJson())
            if (auctionPayload.isNotEmpty()) {
                put("auctionTelemetryPayload", auctionPayload)
            }
            if (bidPayload.isNotEmpty()) {
                put("bidTelemetryPayload", bidPayload)
            }
            put("duration", duration)
            error?.let { put("error", error.toJson()) }
        }
    }

    // Method events
    data class CreateInterstitial(val duration: Long) : TelemetryMetric("method_create_interstitial") {
        /**
         * Duration-only events like this serialize to a single duration key. Nothing here converts
         * units, so the value is whatever the caller measured.
         */
        override fun toJson(): JSONObject = JSONObject().apply {
            put("duration", duration)
        }
    }

    data class CreateRewarded(val duration: Long) : TelemetryMetric("method_create_rewarded") {
        override fun toJson(): JSONObject = JSONObject().apply {
            put("duration", duration)
        }
    }

    data class CreateBanner(val duration: Long) : TelemetryMetric("method_create_banner") {
        override fun toJson(): JSONObject = JSONObject().apply {
            put("duration", duration)
        }
    }

    data class CreateMrec(val duration: Long) : TelemetryMetric("method_create_mrec") {
        override fun toJson(): JSONObject = JSONObject().apply {
            put("duration", duration)
        }
    }

    data class CreateNative(val duration: Long) : TelemetryMetric("method_create_native") {
        override fun toJson(): JSONObject = JSONObject().apply {
            put("duration", duration)
        }
    }

    /**
     * Unlike the create events, init can carry an optional error next to its duration.
     */
    data class SdkInit(val duration: Long, val error: TelemetryError? = null) : TelemetryMetric("method_init") {
        override fun toJson(): JSONObject = JSONObject().apply {
            put("duration", duration)
            error?.let { put("error", error.toJson()) }
        }
    }

    data class MethodLoad(val duration: Long,
                          val auction: TelemetryAuctionContext? = null,
                          val auctionPayload: String = "",
                          val error: TelemetryError? = null) : TelemetryMetric("method_load") {
        /**
         * Here auction is nullable, unlike in the adapter events, so the smallest body is just
         * duration. Only the auction payload key exists here; there is no bid payload.
         */
        override fun toJson(): JSONObject = JSONObject().apply {
            put("duration", duration)
            auction?.let { put("auction", auction.toJson()) }
            if (auctionPayload.isNotEmpty()) {
                put("auctionTelemetryPayload", auctionPayload)
            }
            error?.let { put("error", error.toJson()) }
        }
    }

    data class MethodShow(val duration: Long,
                          val auction: TelemetryAuctionContext? = null,
                          val auctionPayload: String = "",
                          val error: TelemetryError? = null) : TelemetryMetric("method_show") {
        /**
         * Serialized exactly like MethodLoad; only the event name differs.
         */
        override fun toJson(): JSONObject = JSONObject().apply {
            put("duration", duration)
            auction?.let { put("auction", auction.toJson()) }
            if (auctionPayload.isNotEmpty()) {
                put("auctionTelemetryPayload", auctionPayload)
            }
            error?.let { put("error", error.toJson()) }
        }
    }

    data class BannerRefresh(val duration: Long) : TelemetryMetric("method_banner_refresh") {
        override fun toJson(): JSONObject = JSONObject().apply {
            put("duration", duration)
        }
    }

    // Calls to set properties. No value required for these.
    data object SetDoNotSell : TelemetryMetric("method_set_do_not_sell") {
        /**
         * These setter events carry no fields, so their body is always an empty object.
         */
        override fun toJson(): JSONObject = JSONObject()
        /**
         * Returns the bare object name, the same form used by the other setter objects.
         */
        override fun toString(): String = "SetDoNotSell"
    }

    data object SetHasUserConsent : TelemetryMetric("method_set_has_user_consent") {
        override fun toJson(): JSONObject = JSONObject()
        override fun toString(): String = "SetHasUserConsent"
    }

    data object SetUserKeyValues : TelemetryMetric("method_set_user_key_values") {
        override fun toJson(): JSONObject = JSONObject()
        override fun toString(): String = "SetUserKeyValues"
    }

    data object SetAppKeyValues : TelemetryMetric("method_set_app_key_values") {
        override fun toJson(): JSONObject = JSONObject()
        override fun toString(): String = "SetAppKeyValues"
    }

    data object SetHashedUserId : TelemetryMetric("method_set_hashed_user_id") {
        override fun toJson(): JSONObject = JSONObject()
        override fun toString(): String = "SetHashedUserId"
    }

    // Network call events
    data class ArbiterRequest(val http: TelemetryHttp) : TelemetryMetric("network_call_arbiter_req") {
        /**
         * The body is the TelemetryHttp JSON alone, so the three request events differ only by
         * name.
         */
        override fun toJson(): JSONObject = http.toJson()
    }

    data class BidRequest(val http: TelemetryHttp) : TelemetryMetric("network_call_bid_req") {
        override fun toJson(): JSONObject = http.toJson()
    }

    data class SdkInitRequest(val http: TelemetryHttp) : TelemetryMetric("network_call_sdk_init_req") {
        override fun toJson(): JSONObject = http.toJson()
    }

    data class TimeToFirstAd(val duration: Long) : TelemetryMetric("network_call_time_to_first_ad") {
        override fun toJson(): JSONObject = JSONObject().apply {
            put("duration", duration)
        }
    }

    data class BidTokenCollection(val adNetwork: String, val duration: Long, val error: TelemetryError? = null) : TelemetryMetric("network_call_bid_token") {
        /**
         * A per-network event; error is omitted when null, as in AdapterInit.
         */
        override fun toJson(): JSONObject = JSONObject().apply {
            put("adNetwork", adNetwork)
            put("duration", duration)
            error?.let { put("error", error.toJson()) }
        }
    }

    /**
     * The aggregate counterpart to BidTokenCollection: one duration and an adapter count, with no
     * network name or error.
     */
    data class BidTokenCollectionAll(val duration: Long, val adapterCount: Int) : TelemetryMetric("bid_token_collection_all") {
        override fun toJson(): JSONObject = JSONObject().apply {
            put("duration", duration)
            put("adapterCount", adapterCount)
        }
    }

    data class RendererError(val auction: TelemetryAuctionContext,
                             val metricName: String,
                             val reason: String? = null,
                             val errorDomain: String? = null,
                             val errorCode: Int? = null) : TelemetryMetric(metricName) {
        override fun toJson(): JSONObject = JSONObject().apply {
            put("auction", auction.toJson())
            // reason is skipped only when null. An empty string is still written, unlike the
            // payload fields elsewhere.
            reason?.let { put("reason", reason) }
            // The nested error object is built only if domain or code is set. For example,
            // errorCode 3 with no domain yields an error object holding only code 3, and with both
            // null the error key is absent.
            if (errorDomain != null || errorCode != null) {
                JSONObject().apply {
                    errorDomain?.let { put("domain", errorDomain) }
                    errorCode?.let { put("code", errorCode) }
                }.also {
                    put("error", it)
                }
            }
        }
    }

    data class AdapterDiscoveryFailure(val className: String, val error: TelemetryError) : TelemetryMetric("adapter_discovery_failure") {
        /**
         * Here the error is required and always serialized, together with the class name that was
         * being looked up.
         */
        override fun toJson(): JSONObject = JSONObject().apply {
            put("className", className)
            put("error", error.toJson())
        }
    }

    data class AdapterCompatibilityFailure(val network: String, val error: TelemetryError) : TelemetryMetric("adapter_compatibility_failure") {
        override fun toJson(): JSONObject = JSONObject().apply {
            // This key is network, not the adNetwork key used by the init and bid-token events.
            put("network", network)
            put("error", error.toJson())
        }
    }

    data class BidToAuction(val duration: Long) : TelemetryMetric("bid_to_auction_latency") {
        /**
         * Like LoadToBid below, this carries only one duration.
         */
        override fun toJson(): JSONObject = JSONObject().apply {
            put("duration", duration)
        }
    }

    data class LoadToBid(val duration: Long) : TelemetryMetric("ad_load_to_bid_latency") {
        override fun toJson(): JSONObject = JSONObject().apply {
            put("duration", duration)
        }
    }
}
