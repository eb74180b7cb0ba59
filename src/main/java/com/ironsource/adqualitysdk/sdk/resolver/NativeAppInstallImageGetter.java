/*
 * Returns the image view of a NativeAppInstallAdView fetched from the argument list, using index 1
 * when the updated AdClassResolver.state is even and 0 when it is odd. For example, a lastState of
 * 1 gives state 40 and reads index 1.
 */
package com.ironsource.adqualitysdk.sdk.resolver;

import com.google.android.gms.ads.formats.NativeAppInstallAdView;

import java.util.ArrayList;

public final class NativeAppInstallImageGetter implements ApiCallHandler {
    @Override
    public final Object invoke(ArrayList args, SecureStorage device) {
        AdClassResolver.state = (AdClassResolver.lastState + 39) % 128;
        return ((NativeAppInstallAdView) ArgumentReader.getArg(args, AdClassResolver.state % 2 == 0 ? 1 : 0,
                NativeAppInstallAdView.class)).getImageView();
    }
}
