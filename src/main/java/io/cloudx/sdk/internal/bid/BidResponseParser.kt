/*
 * Turns the raw bid response JSON into a BidResponse inside withIOContext, keeping each seat with
 * its parsed bids plus the non-bid entries and auction payloads. Any JSONException fails the whole
 * response with NETWORK_INVALID_RESPONSE and an error telemetry event; examples are a missing root
 * id or a bid without an id. A single bid is dropped on its own only when it comes from CloudX and
 * has no known creative type.
 */
@file:JvmName("BidResponseParserKt")

package io.cloudx.sdk.internal.bid

import io.cloudx.sdk.CloudXErrorCode
import io.cloudx.sdk.internal.AdNetwork
import io.cloudx.sdk.internal.CXLogger
import io.cloudx.sdk.internal.renderer.CreativeType
import io.cloudx.sdk.internal.telemetry.EventTelemetryTracker
import io.cloudx.sdk.internal.toAdNetwork
import io.cloudx.sdk.internal.util.CXResult
import io.cloudx.sdk.internal.util.toBundle
import io.cloudx.sdk.internal.util.toFailure
import io.cloudx.sdk.internal.util.toSuccess
import io.cloudx.sdk.internal.util.withIOContext
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Parses an OpenRTB bid response:
 * `{"id", "seatbid": [{"bid": [{"id", "price", "adm", "adomain", "mtype",
 *   "ext": {"cloudx": {"rank", "adapter_extras", "network_placement", "bid_payload",
 *   "arbiter_bid_payload", "meta": {"adaptercode", "creative_type"}}}}]}],
 *   "seatnonbid": [...], "nbr", "ext": {"cloudx": {"auction_payload", "arbiter_auction_payload"}}}`.
 * A CloudX bid needs a creative type the renderer knows; one without is dropped.
 */
internal suspend fun jsonToBidResponse(
    json: String,
    eventTelemetryTracker: EventTelemetryTracker? = null,
): CXResult<BidResponse> = withIOContext {
    try {
        val root = JSONObject(json)
        // A missing seatbid or bid array yields an empty list, so a response with no bids still
        // parses.
        val seatBids = root.optJSONArray("seatbid").objects().map { seat ->
            SeatBid(seat.optJSONArray("bid").objects().mapNotNull { it.toBid() })
        }
        val ext = root.optJSONObject("ext")?.optJSONObject("cloudx")
        // auctionPayload stays an empty string when absent, while an empty arbiterAuctionPayload
        // becomes null; nbr is null only when the key is absent.
        BidResponse(
            auctionId = root.getString("id"),
            seatBids = seatBids,
            auctionPayload = ext?.optString("auction_payload").orEmpty(),
            arbiterAuctionPayload = ext?.optString("arbiter_auction_payload")?.takeIf { it.isNotEmpty() },
            nbr = if (root.has("nbr")) root.getInt("nbr") else null,
            seatNonBids = root.optJSONArray("seatnonbid").objects().map { it.toSeatNonBid() },
        ).toSuccess()
    } catch (e: JSONException) {
        eventTelemetryTracker?.trackError("Invalid bid response", e.message)
        CloudXErrorCode.NETWORK_INVALID_RESPONSE.toFailure(e.message, e)
    }
}

/**
 * A non-object element makes getJSONObject throw, which fails the whole response.
 */
private fun JSONArray?.objects(): List<JSONObject> =
    if (this == null) emptyList() else (0 until length()).map { getJSONObject(it) }

private fun JSONObject.toBid(): Bid? {
    val ext = optJSONObject("ext")?.optJSONObject("cloudx") ?: JSONObject()
    val meta = ext.optJSONObject("meta") ?: JSONObject()
    // A bid without an adapter code is taken as CloudX, so the creative-type check below applies
    // to it.
    val adapterCode = meta.optString("adaptercode", "cloudx")
    val adNetwork = adapterCode.toAdNetwork()
    // creativeType is null when the key is missing or empty, or when CreativeType.from gives null
    // for the value.
    val creativeType = meta.optString("creative_type").takeIf { it.isNotEmpty() }?.let { CreativeType.from(it) }
    if (adNetwork == AdNetwork.CloudX && creativeType == null) {
        CXLogger.w("BidResponseParser", "Dropping CloudX bid ${optString("id")} without a known creative type")
        return null
    }
    // Missing optional fields fall back to defaults: price 0.0, mtype null, and rank
    // Int.MAX_VALUE, so an unranked bid comes after ranked ones in an ascending sort. playerConfig
    // is always null here.
    return Bid(
        id = getString("id"),
        adm = optString("adm"),
        price = optDouble("price", 0.0),
        rank = ext.optInt("rank", Int.MAX_VALUE),
        adNetwork = adNetwork,
        networkNameRaw = adapterCode,
        networkPlacement = ext.optString("network_placement").takeIf { it.isNotEmpty() },
        adapterExtras = (ext.optJSONObject("adapter_extras") ?: JSONObject()).toBundle(),
        creativeType = creativeType,
        mtype = OpenRtbMarkupType.from(if (has("mtype")) getInt("mtype") else null),
        playerConfig = null,
        adomain = optJSONArray("adomain")?.let { a -> (0 until a.length()).map { a.getString(it) } },
        bidPayload = ext.optString("bid_payload"),
        arbiterBidPayload = ext.optString("arbiter_bid_payload").takeIf { it.isNotEmpty() },
    )
}

/**
 * A missing statuscode becomes 0, and an empty seat or impid becomes null.
 */
private fun JSONObject.toSeatNonBid(): SeatNonBid = SeatNonBid(
    seat = optString("seat").takeIf { it.isNotEmpty() },
    nonBids = optJSONArray("nonbid").objects().map {
        NonBid(impId = it.optString("impid").takeIf { id -> id.isNotEmpty() }, statusCode = it.optInt("statuscode"))
    },
)
