/*
 * Passes events from the older Google interstitial API to the owning
 * GoogleInsterstitialLegacyLoaderImpl's listener. Loaded and failed-to-load report the load
 * result. Opened maps to shown, closed to dismissed, and clicked to clicked. Every event is
 * ignored after destroy clears the loader's listener.
 */
package com.tappx.internal.sdk.android.mediation.google;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

public final class LegacyInterstitialAdListener extends AdListener {
    public final GoogleInsterstitialLegacyLoaderImpl loader;

    public LegacyInterstitialAdListener(GoogleInsterstitialLegacyLoaderImpl loader) {
        this.loader = loader;
    }

    @Override
    public final void onAdClicked() {
        super.onAdClicked();
        if (loader.mListener != null) {
            loader.mListener.onInterstitialClicked(loader);
        }
    }

    @Override
    public final void onAdClosed() {
        super.onAdClosed();
        if (loader.mListener != null) {
            loader.mListener.onInterstitialDismissed(loader);
        }
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
        super.onAdFailedToLoad(error);
        if (loader.mListener != null) {
            // The LoadAdError is not passed on; the listener only learns that the load failed.
            loader.mListener.onInterstitialFailed(loader);
        }
    }

    @Override
    public final void onAdLoaded() {
        super.onAdLoaded();
        if (loader.mListener != null) {
            loader.mListener.onInterstitialLoaded(loader);
        }
    }

    @Override
    public final void onAdOpened() {
        super.onAdOpened();
        if (loader.mListener != null) {
            // Opening the ad, not an impression, counts as shown in this older API.
            loader.mListener.onInterstitialShown(loader);
        }
    }
}
