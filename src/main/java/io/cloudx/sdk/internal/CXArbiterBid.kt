/*
 * Carries the details of a CloudX bid through the public arbiter bid type.
 */
package io.cloudx.sdk.internal

import io.cloudx.sdk.CloudXArbiterBid
import io.cloudx.sdk.CloudXArbiterPlatform

/**
 * Always passes the CLOUDX platform and empty extras to the base class, so the bid data is held
 * only in these properties.
 */
internal class CXArbiterBid(
    val adUnitId: String,
    val networkName: String,
    val networkPlacement: String?,
    val revenue: Double,
    val auctionPayload: String,
    val bidPayload: String,
    val arbiterAuctionPayload: String?,
    val arbiterBidPayload: String?
) :
    CloudXArbiterBid(platform = CloudXArbiterPlatform.CLOUDX, extras = emptyMap())
