/*
 * Handles an API call by locating a NativeAppInstallAdView through ArgumentReader.findItem, with
 * NativeAppInstallAdView.class as the type, and returning its star rating view.
 */
package com.ironsource.adqualitysdk.sdk.resolver;

import com.google.android.gms.ads.formats.NativeAppInstallAdView;

import java.util.ArrayList;

public final class StarRatingExtractor implements ApiCallHandler {
    @Override // com.ironsource.adqualitysdk.sdk.resolver.ApiCallHandler
    public final Object invoke(ArrayList arrayList, SecureStorage eventSession) {
        Class<NativeAppInstallAdView> viewClass = NativeAppInstallAdView.class;
        int i = AdClassResolver.state + 101;
        AdClassResolver.lastState = i % 128;
        // findItem's result is cast to NativeAppInstallAdView, so an item of another type fails
        // here with ClassCastException.
        return ((NativeAppInstallAdView) ArgumentReader.findItem(arrayList, i % 2 != 0 ? 1 : 0, viewClass)).getStarRatingView();
    }
}
