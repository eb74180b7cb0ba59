/*
 * Passes full-screen events from a shown Google interstitial to the owning
 * GoogleInsterstitialLoaderImpl's listener. A click maps to clicked, dismissal to dismissed, a
 * show failure to failed, and an impression to shown. Each event is dropped once destroy has
 * cleared the loader's listener.
 */
package com.tappx.internal.sdk.android.mediation.google;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public final class InterstitialContentCallback extends FullScreenContentCallback {
    /**
     * Holds the loader rather than its listener, so each event reads the listener as it is at that
     * moment.
     */
    public final GoogleInsterstitialLoaderImpl loader;

    public InterstitialContentCallback(GoogleInsterstitialLoaderImpl loader) {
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
    public final void onAdDismissedFullScreenContent() {
        super.onAdDismissedFullScreenContent();
        if (loader.mListener != null) {
            loader.mListener.onInterstitialDismissed(loader);
        }
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        super.onAdFailedToShowFullScreenContent(adError);
        // A failure to show uses the same failed callback as a failed load, and the AdError
        // details are not passed on.
        if (loader.mListener != null) {
            loader.mListener.onInterstitialFailed(loader);
        }
    }

    @Override
    public final void onAdImpression() {
        super.onAdImpression();
        if (loader.mListener != null) {
            loader.mListener.onInterstitialShown(loader);
        }
    }
}
