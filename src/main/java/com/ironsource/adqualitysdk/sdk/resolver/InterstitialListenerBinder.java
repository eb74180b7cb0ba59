package com.ironsource.adqualitysdk.sdk.resolver;

import com.yandex.mobile.ads.interstitial.InterstitialAd;
import com.yandex.mobile.ads.interstitial.InterstitialAdEventListener;

import java.util.ArrayList;

/**
 * <p>
 * Handler binding an {@code InterstitialAdEventListener} to a
 * {@code com.yandex.mobile.ads.interstitial.InterstitialAd}
 * through {@link MediaFileHelper}.
 * </p>
 */
public final class InterstitialListenerBinder implements ApiCallHandler {

    /**
     * <p>
     *     InterstitialAdEventListener listener expected.
     * </p>
     *
     * @param args actual arguments
     * @param ctx  unused
     * @return null
     */
    @Override
    public final Object invoke(ArrayList args, SecureStorage ctx) {
        InterstitialAd ad = (InterstitialAd) args.get(0);
        InterstitialAdEventListener listener = (InterstitialAdEventListener) args.get(1);
        int i = MediaFileHelper.index + 31;
        MediaFileHelper.prevIndex = i % 128;
        int i2 = i % 2;
        MediaFileHelper.bindInterstitial(ad, listener);
        if (i2 != 0) {
            throw null;
        }
        int i3 = MediaFileHelper.prevIndex + 43;
        MediaFileHelper.index = i3 % 128;
        if (i3 % 2 == 0) {
            throw null;
        }
        return null;
    }
}
