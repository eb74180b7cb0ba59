// Stand-in for FairBid's interstitials entry (an ad network's SDK, not served
// here), as the ad quality SDK reaches it: it keeps the listener set on it.
package com.fyber.fairbid.ads;

import com.fyber.fairbid.ads.interstitial.InterstitialListener;

public final class Interstitial {
    private static InterstitialListener listener;

    private Interstitial() {
    }

    public static void setInterstitialListener(InterstitialListener interstitialListener) {
        listener = interstitialListener;
    }
}
