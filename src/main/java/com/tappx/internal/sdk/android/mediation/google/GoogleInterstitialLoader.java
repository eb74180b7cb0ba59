package com.tappx.internal.sdk.android.mediation.google;

import android.app.Activity;

/**
 * Loads and shows a Google interstitial for Tappx, written from its two forms
 * (GoogleInsterstitialLoaderImpl, GoogleInsterstitialLegacyLoaderImpl) and the callbacks that tell
 * its listener each event.
 */
public interface GoogleInterstitialLoader {
    void load(Activity activity, String adId, Listener listener);

    void show();

    void destroy();

    interface Listener {
        void onInterstitialLoaded(GoogleInterstitialLoader loader);

        void onInterstitialFailed(GoogleInterstitialLoader loader);

        void onInterstitialShown(GoogleInterstitialLoader loader);

        void onInterstitialClicked(GoogleInterstitialLoader loader);

        void onInterstitialDismissed(GoogleInterstitialLoader loader);
    }
}
