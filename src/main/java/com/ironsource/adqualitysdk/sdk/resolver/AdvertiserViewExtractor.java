package com.ironsource.adqualitysdk.sdk.resolver;

import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import java.util.ArrayList;

/**
 * <p>
 * Handler for {@code com.google.android.gms.ads.formats.
 * UnifiedNativeAdView#getAdvertiserView()}.
 * </p>
 */
public final class AdvertiserViewExtractor implements ApiCallHandler {

    /**
     * <p>
     *     Returns the advertiser view of the given ad view.
     * </p>
     *
     * @param args actual arguments
     * @param ctx  unused
     * @return advertiser view
     */
    @Override
    public final Object invoke(ArrayList args, SecureStorage ctx) {
        Class<UnifiedNativeAdView> viewClass = UnifiedNativeAdView.class;
        int index = AdClassResolver.state;
        AdClassResolver.lastState = (index + 67) % 128;
        Object unifiedNativeAdView = SdkUtils.castArg(args, 0, viewClass);
        int i = AdClassResolver.state + 83;
        AdClassResolver.lastState = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        return ((UnifiedNativeAdView) unifiedNativeAdView).getAdvertiserView();
    }
}
