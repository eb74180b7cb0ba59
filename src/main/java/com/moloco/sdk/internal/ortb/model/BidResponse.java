package com.moloco.sdk.internal.ortb.model;

import java.util.List;

/**
 * An OpenRTB bid response, its seat bids as AuctionPriceInjector reads and makes them.
 */
public final class BidResponse {
    public final List<SeatBid> seatBids;

    public BidResponse(List<SeatBid> seatBids) {
        this.seatBids = seatBids;
    }
}
