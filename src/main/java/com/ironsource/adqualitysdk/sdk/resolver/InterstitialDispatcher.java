/*
 * Passes the FairBid InterstitialListener at argument index 0 to
 * ImpressionDataMapper.registerInterstitialListener and returns null. The mapper's shared state
 * counters are stepped before and after registration.
 */
package com.ironsource.adqualitysdk.sdk.resolver;

import com.fyber.fairbid.ads.interstitial.InterstitialListener;

import java.util.ArrayList;

public final class InterstitialDispatcher implements ApiCallHandler {
    @Override // com.ironsource.adqualitysdk.sdk.resolver.ApiCallHandler
    public final Object invoke(ArrayList uiFactory, SecureStorage provider) {
        // The cast has no null check. A null element passes the cast and is handed to the mapper
        // as is.
        InterstitialListener listener = (InterstitialListener) uiFactory.get(0);
        int branch = ImpressionDataMapper.state + 25;
        ImpressionDataMapper.lastState = branch % 128;
        int parity = branch % 2;
        ImpressionDataMapper.registerInterstitialListener(listener);
        if (parity != 0) {
            throw null;
        }
        ImpressionDataMapper.state = (ImpressionDataMapper.lastState + 69) % 128;
        return null;
    }
}
