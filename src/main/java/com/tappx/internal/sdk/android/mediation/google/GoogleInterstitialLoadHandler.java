package com.tappx.internal.sdk.android.mediation.google;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * Hears GoogleInsterstitialLoaderImpl's load, written from that caller: a loaded ad is kept for
 * show() and reported loaded, a failure reported failed, to the loader's current listener.
 */
public final class GoogleInterstitialLoadHandler extends InterstitialAdLoadCallback {
    private final GoogleInsterstitialLoaderImpl loader;

    public GoogleInterstitialLoadHandler(GoogleInsterstitialLoaderImpl loader) {
        this.loader = loader;
    }

    @Override
    public void onAdLoaded(InterstitialAd ad) {
        loader.mInterstitialAd = ad;
        if (loader.mListener != null) {
            loader.mListener.onInterstitialLoaded(loader);
        }
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        loader.mInterstitialAd = null;
        if (loader.mListener != null) {
            loader.mListener.onInterstitialFailed(loader);
        }
    }
}
