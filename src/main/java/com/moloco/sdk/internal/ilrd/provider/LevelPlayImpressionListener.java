package com.moloco.sdk.internal.ilrd.provider;

import com.unity3d.mediation.impression.LevelPlayImpressionData;
import com.unity3d.mediation.impression.LevelPlayImpressionDataListener;

/**
 * The listener UnityRevenueProvider adds to LevelPlay. It is built with no provider, so no caller
 * shows where an impression would go: it hears it and keeps nothing.
 */
public final class LevelPlayImpressionListener implements LevelPlayImpressionDataListener {
    @Override
    public void onImpressionSuccess(LevelPlayImpressionData impressionData) {
    }
}
