/*
 * Answers an API call by finding the first NativeAppInstallAdView in the argument list, with the
 * search starting at index 0, and returning that view's media view.
 */
package com.ironsource.adqualitysdk.sdk.resolver;

import com.google.android.gms.ads.formats.NativeAppInstallAdView;

import java.util.ArrayList;

/** ApiCallHandler implementation that delegates to NativeAppInstallAdView#getMediaView. */
public final class MediaViewFinder implements ApiCallHandler {

    @Override
    public final Object invoke(ArrayList arrayList, SecureStorage storage) {
        AdClassResolver.state = (AdClassResolver.stateNext + 93) % 128;
        Object adView = ArgumentReader.findFirst(
                arrayList, 0, NativeAppInstallAdView.class);
        AdClassResolver.stateNext = (AdClassResolver.state + 63) % 128;
        if (AdClassResolver.stateNext % 2 == 0) {
            throw null;
        }
        // If findFirst returns null, this call throws NullPointerException, and an object of
        // another type makes the cast throw ClassCastException.
        return ((NativeAppInstallAdView) adView).getMediaView();
    }
}
