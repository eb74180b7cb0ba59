package com.moloco.sdk.internal.ortb.model;

/**
 * A bid's extension object, carried over as it is by AuctionPriceInjector; its callers read no
 * member.
 */
public final class BidExt {
}
