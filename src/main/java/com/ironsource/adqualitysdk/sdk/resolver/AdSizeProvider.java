/*
 * Returns the ad size of a PublisherAdView that is the first element of the argument list, after
 * advancing AdClassResolver's shared counters.
 */
package com.ironsource.adqualitysdk.sdk.resolver;

import com.google.android.gms.ads.doubleclick.PublisherAdView;

import java.util.ArrayList;

public final class AdSizeProvider implements ApiCallHandler {
    @Override
    public final Object invoke(ArrayList list, SecureStorage storage) {
        Class<PublisherAdView> adViewClass = PublisherAdView.class;
        AdClassResolver.lastState = (AdClassResolver.state + 59) % 128;
        // ArgumentReader.argumentAt is asked for index 0 as a PublisherAdView, and the result is
        // cast before getAdSize is called on it.
        Object F = ArgumentReader.argumentAt(list, 0, adViewClass);
        int adClassResolverState47 = AdClassResolver.state + 47;
        AdClassResolver.lastState = adClassResolverState47 % 128;
        if (adClassResolverState47 % 2 != 0) {
            throw null;
        }
        return ((PublisherAdView) F).getAdSize();
    }
}
