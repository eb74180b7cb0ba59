/*
 * Handles an API call by locating a PublisherAdView in the argument list and returning the ad
 * listener it holds; the eventSession argument plays no part.
 */
package com.ironsource.adqualitysdk.sdk.resolver;

import com.google.android.gms.ads.doubleclick.PublisherAdView;

import java.util.ArrayList;

public final class AdListenerExtractor implements ApiCallHandler {
    @Override // com.ironsource.adqualitysdk.sdk.resolver.ApiCallHandler
    public final Object invoke(ArrayList arrayList, SecureStorage eventSession) {
        Class<PublisherAdView> viewClass = PublisherAdView.class;
        AdClassResolver.lastState = (AdClassResolver.state + 79) % 128;
        // findItem is given position 0 and PublisherAdView.class, and its result is cast to
        // PublisherAdView before getAdListener is called.
        Object publisherAdView = ArgumentReader.findItem(arrayList, 0, viewClass);
        int i = AdClassResolver.lastState + 15;
        AdClassResolver.state = i % 128;
        if (i % 2 == 0) {
            int i2 = 96 / 0;
        }
        return ((PublisherAdView) publisherAdView).getAdListener();
    }
}
