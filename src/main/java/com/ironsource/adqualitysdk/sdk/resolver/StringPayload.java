// Written for the build: the ad quality SDK's helper for Ogury, held by no
// source file: it sets a rewarded ad's listener; and its branch counters (values 0..127).
package com.ironsource.adqualitysdk.sdk.resolver;

import com.ogury.ad.OguryRewardedAd;
import com.ogury.ad.OguryRewardedAdListener;

public final class StringPayload {
    public static int index;
    public static int prevIndex;

    private StringPayload() {
    }

    public static void bindAd(OguryRewardedAd ad, OguryRewardedAdListener listener) {
        ad.setListener(listener);
    }
}
