// Written for the build: the ad quality SDK's helper for Ogury Presage, held
// by no source file: it sets an interstitial's callback; and its branch counters (values
// 0..127).
package com.ironsource.adqualitysdk.sdk.resolver;

import io.presage.interstitial.PresageInterstitial;
import io.presage.interstitial.PresageInterstitialCallback;

public final class PresageAdapter {
    public static int rotationCounter;
    public static int rotationIndex;

    private PresageAdapter() {
    }

    public static void bindInterstitialCallback(PresageInterstitial interstitial, PresageInterstitialCallback callback) {
        interstitial.setInterstitialCallback(callback);
    }
}
