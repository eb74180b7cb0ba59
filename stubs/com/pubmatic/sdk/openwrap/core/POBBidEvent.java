// Stand-in for PubMatic's OpenWrap SDK, not served: the bid event an OpenWrap ad view
// carries, holding the winning bid (none while no bid came).
package com.pubmatic.sdk.openwrap.core;

public class POBBidEvent {
    private final POBBid bid;

    public POBBidEvent(POBBid bid) {
        this.bid = bid;
    }

    public POBBid getBid() {
        return bid;
    }
}
