// Stand-in for LevelPlay's LevelPlayNativeAd (an ad network's SDK, not served
// here), as the ad quality SDK reaches it: it keeps the listener set on it.
package com.ironsource.mediationsdk.ads.nativead;

public class LevelPlayNativeAd {
    private LevelPlayNativeAdListener listener;

    public void setListener(LevelPlayNativeAdListener listener) {
        this.listener = listener;
    }
}
