// Stand-in for Yandex ads's InterstitialAd (an ad network's SDK, not served
// here), as the ad quality SDK reaches it: it keeps the listener set on it and its ad's info.
package com.yandex.mobile.ads.interstitial;

import com.yandex.mobile.ads.common.AdInfo;

public class InterstitialAd {
    private final AdInfo info = new AdInfo();
    private InterstitialAdEventListener listener;

    public void setAdEventListener(InterstitialAdEventListener listener) {
        this.listener = listener;
    }

    public AdInfo getInfo() {
        return info;
    }
}
