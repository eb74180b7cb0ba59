// Stand-in for FairBid's InterstitialListener (an ad network's SDK, not served
// here), as the ad quality SDK hands it on; none of its members is called.
package com.fyber.fairbid.ads.interstitial;

public interface InterstitialListener {
}
