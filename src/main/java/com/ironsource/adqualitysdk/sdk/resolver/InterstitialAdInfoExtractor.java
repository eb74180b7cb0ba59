/*
 * Casts the first list element to a Yandex InterstitialAd and returns the AdInfo that
 * YandexAdBridge.adInfoOf gives for it. Around that call, the shared YandexAdBridge counters
 * frameIndex and frameCount are stepped modulo 128.
 */
package com.ironsource.adqualitysdk.sdk.resolver;

import com.yandex.mobile.ads.common.AdInfo;
import com.yandex.mobile.ads.interstitial.InterstitialAd;

import java.util.ArrayList;

public final class InterstitialAdInfoExtractor implements ApiCallHandler {

    @Override
    public final Object invoke(ArrayList arrayList, SecureStorage session) {
        InterstitialAd interstitialAd = (InterstitialAd) arrayList.get(0);
        int i = YandexAdBridge.frameCount + 13;
        YandexAdBridge.frameIndex = i % 128;
        if (i % 2 == 0) {
            YandexAdBridge.adInfoOf(interstitialAd);
            throw null;
        }
        AdInfo adInfoOf = YandexAdBridge.adInfoOf(interstitialAd);
        YandexAdBridge.frameCount = (YandexAdBridge.frameIndex + 7) % 128;
        return adInfoOf;
    }
}
