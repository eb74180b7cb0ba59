// Written for the build: the ad quality SDK's helper that reads a HyprMX ad's name,
// held by no source file; and its branch counters (values 0..127).
package com.ironsource.adqualitysdk.sdk.resolver;

import com.hyprmx.android.sdk.api.data.Ad;

public final class AdNameHelper {
    public static int prevState;
    public static int state = 1;

    private AdNameHelper() {
    }

    public static String nameOf(Ad ad) {
        return ad.getName();
    }
}
