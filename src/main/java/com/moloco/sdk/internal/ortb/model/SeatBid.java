package com.moloco.sdk.internal.ortb.model;

import java.util.List;

/**
 * One seat's bids in an OpenRTB bid response, as AuctionPriceInjector reads and makes them.
 */
public final class SeatBid {
    public final List<Bid> bids;

    public SeatBid(List<Bid> bids) {
        this.bids = bids;
    }
}
