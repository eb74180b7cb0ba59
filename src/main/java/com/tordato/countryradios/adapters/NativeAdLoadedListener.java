/*
 * Listens for a native ad finishing its load and records one analytics view event for each load.
 */
package com.tordato.countryradios.adapters;

import com.garlano.ituner.ad.natives.AdvancedNativeAd;
import com.garlano.ituner.analytics.AnalyticsManager;

final class NativeAdLoadedListener implements AdvancedNativeAd.Listener {
    final CountryRadiosAdapter mAdapter;

    NativeAdLoadedListener(CountryRadiosAdapter adapter) {
        this.mAdapter = adapter;
    }

    @Override
    public final void onAdLoaded() {
        // The category, action, label and zero value are fixed, so every load is reported
        // identically.
        AnalyticsManager.getInstance().reportEvent("VIEW_ADS", "NATIVE", "ADMOB", 0L);
    }
}
