// Written for the build: the ad quality SDK's helper for maio, held by no
// source file: it sets the maio ads listener; and its branch counters (values 0..127).
package com.ironsource.adqualitysdk.sdk.resolver;

import jp.maio.sdk.android.MaioAds;
import jp.maio.sdk.android.MaioAdsListenerInterface;

public final class MaioHelper {
    public static int rotationCounter;
    public static int rotationIndex;

    private MaioHelper() {
    }

    public static void bindListener(MaioAdsListenerInterface listener) {
        MaioAds.setMaioAdsListener(listener);
    }
}
