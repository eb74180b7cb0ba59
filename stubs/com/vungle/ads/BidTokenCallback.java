// Stand-in for Vungle's (Liftoff Monetize) bid token callback: the ad SDK hands the bid token it
// collected, or reports why it has none. No ad SDK runs here, so nothing calls it.
package com.vungle.ads;

public interface BidTokenCallback {
    void onBidTokenCollected(String token);

    void onBidTokenError(String errorMessage);
}
