// Stand-in for Amazon Publisher Services' AdMob helper, not served: builds the network
// extras that hand an APS slot to the APS AdMob custom event. The APS stand-in bids for no ads.
package com.amazon.device.ads;

import android.os.Bundle;

public final class DTBAdUtil {
    public static final String SLOT_UUID_KEY = "amazon_custom_event_slot_uuid";
    public static final String FORMAT_KEY = "amazon_custom_event_format";

    private DTBAdUtil() {
    }

    public static Bundle createAdMobBannerRequestBundle(String slotUuid) {
        return bundle(slotUuid, "banner");
    }

    public static Bundle createAdMobInterstitialRequestBundle(String slotUuid) {
        return bundle(slotUuid, "interstitial");
    }

    private static Bundle bundle(String slotUuid, String format) {
        Bundle extras = new Bundle();
        extras.putString(SLOT_UUID_KEY, slotUuid);
        extras.putString(FORMAT_KEY, format);
        return extras;
    }
}
