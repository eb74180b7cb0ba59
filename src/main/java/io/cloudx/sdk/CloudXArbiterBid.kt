/*
 * Defines the base bid that arbitration compares, with a random UUID id by default, a platform and
 * string extras. The companion factories build platform-specific subclasses: one from a loaded
 * CloudXAd's values, and LevelPlay and PubMatic bids from caller values whose extras are filtered
 * first.
 */
package io.cloudx.sdk

import io.cloudx.sdk.internal.CXArbiterBid
import java.util.UUID

abstract class CloudXArbiterBid(
    val id: String = UUID.randomUUID().toString(),
    val platform: CloudXArbiterPlatform,
    val extras: Map<String, String>,
) {
    companion object {
        /**
         * Missing auction or bid payload strings become empty, while the two arbiter payloads stay
         * null when absent from adValues.
         */
        @JvmStatic
        fun cloudX(ad: CloudXAd): CloudXArbiterBid =
            CXArbiterBid(
                adUnitId = ad.adUnitId,
                networkName = ad.networkName,
                networkPlacement = ad.networkPlacement,
                revenue = ad.revenue,
                auctionPayload = (ad.adValues["auction_payload"] as String?).orEmpty(),
                bidPayload = (ad.adValues["bid_payload"] as String?).orEmpty(),
                arbiterAuctionPayload = ad.adValues["arbiter_auction_payload"] as String?,
                arbiterBidPayload = ad.adValues["arbiter_bid_payload"] as String?,
            )

        @JvmStatic
        @JvmOverloads
        fun levelPlay(networkName: String, revenue: Double, precision: String, extras: Map<String, String> = emptyMap()): CloudXArbiterBid =
            LevelPlayBid(networkName, revenue, precision, sanitizeExtras(extras))

        /**
         * A blank partner name is passed on as null, so " " and null are treated alike.
         */
        @JvmStatic
        @JvmOverloads
        fun pubmatic(price: Double, partnerName: String? = null, extras: Map<String, String> = emptyMap()): CloudXArbiterBid =
            PubMaticBid(price, partnerName?.ifBlank { null }, sanitizeExtras(extras))

        // Drops entries with a null or blank key or a null value.
        private fun sanitizeExtras(extras: Map<String, String>): Map<String, String> =
            extras.mapNotNull { (rawKey, rawValue) ->
                val key = rawKey?.takeIf { it.isNotBlank() } ?: return@mapNotNull null
                // Java callers can still put null keys or values inside the map, so these checks
                // are not redundant.
                val value = rawValue ?: return@mapNotNull null
                key to value
            }.toMap()
    }
}
