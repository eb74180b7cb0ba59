/*
 * Forwards a native ad and its listener, taken from the first two arguments, to
 * ImpressionBridge.bindNativeAd and returns null because that call yields no value; the callback
 * is ignored.
 */
package com.ironsource.adqualitysdk.sdk.resolver;

import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd;
import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAdListener;

import java.util.ArrayList;

public final class LevelPlayNativeBinder implements ApiCallHandler {

    @Override
    public final Object invoke(ArrayList args, SecureStorage callback) {
        LevelPlayNativeAd ad = (LevelPlayNativeAd) args.get(0);
        LevelPlayNativeAdListener listener = (LevelPlayNativeAdListener) args.get(1);
        ImpressionBridge.lastState = (ImpressionBridge.state + 111) % 128;
        ImpressionBridge.bindNativeAd(ad, listener);
        ImpressionBridge.lastState = (ImpressionBridge.state + 19) % 128;
        return null;
    }
}
