// Stand-in for BidMachine's NetworkAdUnitManager (BidMachine not served): told which network ad unit
// won the last auction (null for none), and when the auction's result is cleared.
package io.bidmachine;

public class NetworkAdUnitManager {
    public volatile Object auctionResult;

    public void notifyNetworkAuctionResult(Object winnerNetworkAdUnit) {
        auctionResult = winnerNetworkAdUnit;
    }

    public void notifyNetworkClearAuction() {
        auctionResult = null;
    }
}
