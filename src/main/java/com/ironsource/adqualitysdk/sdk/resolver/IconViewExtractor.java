package com.ironsource.adqualitysdk.sdk.resolver;

import com.google.android.gms.ads.formats.NativeAppInstallAdView;

import java.util.ArrayList;

/**
 * <p>
 * Handler for {@code com.google.android.gms.ads.formats.
 * NativeAppInstallAdView#getIconView()}.
 * </p>
 */
public final class IconViewExtractor implements ApiCallHandler {

    /**
     * <p>
     *     Returns the icon view of the given ad view.
     * </p>
     *
     * @param args actual arguments
     * @param ctx  unused
     * @return icon view
     */
    @Override
    public final Object invoke(ArrayList args, SecureStorage ctx) {
        Class<NativeAppInstallAdView> viewClass = NativeAppInstallAdView.class;
        int i = AdClassResolver.state + 33;
        AdClassResolver.lastState = i % 128;
        int i2 = i % 2;
        return ((NativeAppInstallAdView) SdkUtils.castArg(args, 0, viewClass)).getIconView();
    }
}
