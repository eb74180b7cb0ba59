// Written for the build: the ad quality SDK's helper for FairBid, held by no
// source file: it sets the interstitials' listener and gives a mediation manager's placements
// handler; and its branch counters (values 0..127).
package com.ironsource.adqualitysdk.sdk.resolver;

import com.fyber.fairbid.ads.Interstitial;
import com.fyber.fairbid.ads.interstitial.InterstitialListener;
import com.fyber.fairbid.mediation.MediationManager;
import com.fyber.fairbid.sdk.placements.PlacementsHandler;

public final class ImpressionDataMapper {
    public static int index;
    public static int lastState;
    public static int prevIndex;
    public static int state;

    private ImpressionDataMapper() {
    }

    public static void registerInterstitialListener(InterstitialListener listener) {
        Interstitial.setInterstitialListener(listener);
    }

    public static PlacementsHandler toHandler(MediationManager manager) {
        return manager.getPlacementsHandler();
    }
}
