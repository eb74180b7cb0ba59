// Written for the build: the ad quality SDK's helper for Yandex ads, held by
// no source file: it sets a rewarded or an interstitial ad's event listener; and its branch
// counters (values 0..127).
package com.ironsource.adqualitysdk.sdk.resolver;

import com.yandex.mobile.ads.interstitial.InterstitialAd;
import com.yandex.mobile.ads.interstitial.InterstitialAdEventListener;
import com.yandex.mobile.ads.rewarded.RewardedAd;
import com.yandex.mobile.ads.rewarded.RewardedAdEventListener;

public final class MediaFileHelper {
    public static int index;
    public static int prevIndex;
    public static int rotationCounter;
    public static int rotationIndex;

    private MediaFileHelper() {
    }

    public static void bindEventListener(RewardedAd ad, RewardedAdEventListener listener) {
        ad.setAdEventListener(listener);
    }

    public static void bindInterstitial(InterstitialAd ad, InterstitialAdEventListener listener) {
        ad.setAdEventListener(listener);
    }
}
