/*
 * Takes a PresageInterstitial from argument 0 and its callback from argument 1, passes both to
 * PresageAdapter.bindInterstitialCallback and returns null; the device argument is not read.
 * PresageAdapter.rotationIndex is updated around the call, and an odd rotationCounter + 7 ends in
 * a throw instead of the return, after the binding has already run.
 */
package com.ironsource.adqualitysdk.sdk.resolver;

import io.presage.interstitial.PresageInterstitial;
import io.presage.interstitial.PresageInterstitialCallback;

import java.util.ArrayList;

public final class PresageInterstitialHandler implements ApiCallHandler {
    @Override
    public final Object invoke(ArrayList args, SecureStorage device) {
        PresageInterstitial presageInterstitial = (PresageInterstitial) args.get(0);
        PresageInterstitialCallback presageInterstitialCallback = (PresageInterstitialCallback) args.get(1);
        PresageAdapter.rotationIndex = (PresageAdapter.rotationCounter + 49) % 128;
        PresageAdapter.bindInterstitialCallback(presageInterstitial, presageInterstitialCallback);
        int i = PresageAdapter.rotationCounter + 7;
        PresageAdapter.rotationIndex = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        return null;
    }
}
