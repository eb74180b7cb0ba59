/*
 * Returns the media view of a UnifiedNativeAdView pulled from the first argument by
 * RuntimeUtils.argument, which is given the expected class; the callback is ignored.
 */
package com.ironsource.adqualitysdk.sdk.resolver;

import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import java.util.ArrayList;

public final class MediaViewProvider implements ApiCallHandler {

    @Override
    public final Object invoke(ArrayList args, SecureStorage callback) {
        Class<UnifiedNativeAdView> viewClass = UnifiedNativeAdView.class;
        AdClassResolver.lastState = (AdClassResolver.state + 49) % 128;
        Object view = RuntimeUtils.argument(args, 0, viewClass);
        AdClassResolver.state = (AdClassResolver.lastState + 35) % 128;
        return ((UnifiedNativeAdView) view).getMediaView();
    }
}
