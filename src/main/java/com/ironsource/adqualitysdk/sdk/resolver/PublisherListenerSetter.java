/*
 * Takes a PublisherAdView at index 0 and an AdListener at index 1 from the call arguments,
 * installs the listener on the view and returns null. The static counters in AdClassResolver are
 * stepped modulo 128 along the way.
 */
package com.ironsource.adqualitysdk.sdk.resolver;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.doubleclick.PublisherAdView;

import java.util.ArrayList;

public final class PublisherListenerSetter implements ApiCallHandler {
    @Override
    public final Object invoke(ArrayList arrayList, SecureStorage secureStorage) {
        int i = AdClassResolver.lastState + 31;
        AdClassResolver.state = i % 128;
        int i2 = i % 2;
        Object adView = ArgumentReader.getArgument(arrayList, 0, PublisherAdView.class);
        int i3 = AdClassResolver.lastState + 125;
        int i4 = i3 % 128;
        AdClassResolver.state = i4;
        if (i3 % 2 == 0) {
            throw null;
        }
        int i5 = i4 + 7;
        AdClassResolver.lastState = i5 % 128;
        int i6 = i5 % 2;
        PublisherAdView publisherAdView = (PublisherAdView) adView;
        Object listener = ArgumentReader.getArgument(arrayList, 1, AdListener.class);
        int i7 = AdClassResolver.state + 69;
        AdClassResolver.lastState = i7 % 128;
        if (i7 % 2 != 0) {
            int i8 = 82 / 0;
        }
        // The call has no result value, so null is returned after the listener is set.
        publisherAdView.setAdListener((AdListener) listener);
        return null;
    }
}
