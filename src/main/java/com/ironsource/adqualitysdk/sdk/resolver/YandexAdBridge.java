// Written for the build: the ad quality SDK's helper for Yandex ads, held by
// no source file: it gives an interstitial ad's info; and its branch counters (values 0..127).
package com.ironsource.adqualitysdk.sdk.resolver;

import com.yandex.mobile.ads.common.AdInfo;
import com.yandex.mobile.ads.interstitial.InterstitialAd;

public final class YandexAdBridge {
    public static int frameCount;
    public static int frameIndex;

    private YandexAdBridge() {
    }

    public static AdInfo adInfoOf(InterstitialAd ad) {
        return ad.getInfo();
    }
}
