// Stand-in for Google's Mintegral mediation adapter, an ad SDK adapter not served
// here: its error helper, as ListingTypeHelper reports a failed Mintegral start (createSdkError:
// the code and the SDK's message under the Mintegral SDK's error domain).
package com.google.ads.mediation.mintegral;

import com.google.android.gms.ads.AdError;

public final class MintegralConstants {
    public static final String MINTEGRAL_SDK_ERROR_DOMAIN = "com.mbridge.msdk";

    private MintegralConstants() {
    }

    public static AdError createSdkError(int code, String message) {
        return new AdError(code, message, MINTEGRAL_SDK_ERROR_DOMAIN);
    }
}
