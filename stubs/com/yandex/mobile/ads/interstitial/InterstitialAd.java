// Stand-in (ironsource part) for Yandex ads's InterstitialAd (an ad network's SDK, not served
// here), as the ad quality SDK reaches it: it keeps the listener set on it.
package com.yandex.mobile.ads.interstitial;

public class InterstitialAd {
    private InterstitialAdEventListener listener;

    public void setAdEventListener(InterstitialAdEventListener listener) {
        this.listener = listener;
    }
}
