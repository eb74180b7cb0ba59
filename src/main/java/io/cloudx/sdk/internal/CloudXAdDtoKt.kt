/*
 * Builds the adValues map of payload strings and converts any CloudXAd into a CloudXAdDto.
 */
package io.cloudx.sdk.internal

import io.cloudx.sdk.CloudXAd

internal fun cloudXAdValues(
    auctionPayload: String = "",
    bidPayload: String = "",
    arbiterAuctionPayload: String? = null,
    arbiterBidPayload: String? = null,
): Map<String, String> = buildMap {
    // A whitespace-only auction or bid payload such as " " is still stored, because only the empty
    // string is filtered here.
    auctionPayload.takeIf { it.isNotEmpty() }?.let { put("auction_payload", it) }
    bidPayload.takeIf { it.isNotEmpty() }?.let { put("bid_payload", it) }
    // Arbiter payloads are skipped when null, empty or whitespace-only, so " " is left out of the
    // map.
    arbiterAuctionPayload?.takeIf { it.isNotBlank() }?.let { put("arbiter_auction_payload", it) }
    arbiterBidPayload?.takeIf { it.isNotBlank() }?.let { put("arbiter_bid_payload", it) }
}

/**
 * Passes the same property values into a CloudXAdDto, including the adValues map reference.
 */
internal fun CloudXAd.toDto(): CloudXAd = CloudXAdDto(
    adFormat = adFormat,
    adUnitId = adUnitId,
    placement = placement,
    networkName = networkName,
    networkPlacement = networkPlacement,
    revenue = revenue,
    nativeAd = nativeAd,
    adValues = adValues
)
