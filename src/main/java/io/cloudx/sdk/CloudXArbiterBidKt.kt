/*
 * Picks the highest-valued bid, reading revenue or price by subtype; other subtypes rank last, and
 * an empty list yields null.
 */
@file:JvmName("CloudXArbiterBidKt")

package io.cloudx.sdk

import io.cloudx.sdk.internal.CXArbiterBid

fun highestPlaintextBid(bids: List<CloudXArbiterBid>): CloudXArbiterBid? =
    bids.maxByOrNull { bid ->
        when (bid) {
            is CXArbiterBid -> bid.revenue
            is LevelPlayBid -> bid.revenue
            is PubMaticBid -> bid.price
            else -> Double.NEGATIVE_INFINITY
        }
    }
