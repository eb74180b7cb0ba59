// Written for the build: the ad quality SDK's helper for LevelPlay, held by
// no source file: it sets a native ad's listener and adds an impression data listener; and its
// branch counters (values 0..127).
package com.ironsource.adqualitysdk.sdk.resolver;

import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd;
import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAdListener;
import com.unity3d.mediation.LevelPlay;
import com.unity3d.mediation.impression.LevelPlayImpressionDataListener;

public final class ImpressionBridge {
    public static int lastState;
    public static int nextState;
    public static int state;

    private ImpressionBridge() {
    }

    public static void bindNativeAd(LevelPlayNativeAd ad, LevelPlayNativeAdListener listener) {
        ad.setListener(listener);
    }

    public static void bindListener(LevelPlayImpressionDataListener listener) {
        LevelPlay.addImpressionDataListener(listener);
    }
}
