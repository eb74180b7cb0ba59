/*
 * Handles an API call by taking a NativeContentAdView from the argument list and returning its
 * logo view, using the Google Mobile Ads library.
 */
package com.ironsource.adqualitysdk.sdk.resolver;

import com.google.android.gms.ads.formats.NativeContentAdView;

import java.util.ArrayList;

public final class NativeLogoExtractor implements ApiCallHandler {
    @Override
    public final Object invoke(ArrayList arrayList, SecureStorage secureStorage) {
        int i = AdClassResolver.lastState + 113;
        AdClassResolver.state = i % 128;
        // The argument index follows parity: with lastState at 1, 114 is even and index 1 is read;
        // with lastState at 0, 113 is odd and index 0 is read.
        Object adView = ArgumentReader.getArgument(arrayList, i % 2 == 0 ? 1 : 0, NativeContentAdView.class);
        int i2 = AdClassResolver.lastState + 69;
        AdClassResolver.state = i2 % 128;
        if (i2 % 2 == 0) {
            throw null;
        }
        return ((NativeContentAdView) adView).getLogoView();
    }
}
