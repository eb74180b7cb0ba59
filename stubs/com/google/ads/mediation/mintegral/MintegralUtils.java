// Stand-in for Google's Mintegral mediation adapter, an ad SDK adapter not served
// here: configureMintegralPrivacy, called once the SDK has started (ListingTypeHelper). The
// stand-in SDK keeps the consent status the app's consent flow gives it through
// setConsentStatus; this adapter step reads no privacy setting of its own, so it changes nothing.
package com.google.ads.mediation.mintegral;

import android.content.Context;

import com.mbridge.msdk.MBridgeSDK;

public final class MintegralUtils {
    private MintegralUtils() {
    }

    public static void configureMintegralPrivacy(Context context, MBridgeSDK sdk) {
    }
}
