// Stand-in for Google Mobile Ads' older interstitial API (play-services-ads, not served here): made
// for a context and an ad unit, loaded in place and heard through an AdListener. A load is answered
// as MobileAds answers every load (the placeholder, or no fill); show() shows the solid full-screen
// placeholder over an activity and tells the listener it opened, its impression, a tap's click and
// its close.
package com.google.android.gms.ads;

import android.app.Activity;
import android.content.Context;

public final class InterstitialAd {
    private final Context context;
    private String adUnitId;
    private AdListener adListener;
    private boolean loaded;

    public InterstitialAd(Context context) {
        this.context = context;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener listener) {
        this.adListener = listener;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void loadAd(AdRequest request) {
        MobileAds.answer(new AdLoadCallback<InterstitialAd>() {
            @Override
            public void onAdLoaded(InterstitialAd ad) {
                loaded = true;
                if (adListener != null) adListener.onAdLoaded();
            }

            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                if (adListener != null) adListener.onAdFailedToLoad(error);
            }
        }, this);
    }

    public void show() {
        if (!loaded || !(context instanceof Activity)) return;
        loaded = false;
        FullScreenPlaceholder.show((Activity) context, new FullScreenContentCallback() {
            @Override
            public void onAdShowedFullScreenContent() {
                if (adListener != null) adListener.onAdOpened();
            }

            @Override
            public void onAdImpression() {
                if (adListener != null) adListener.onAdImpression();
            }

            @Override
            public void onAdClicked() {
                if (adListener != null) adListener.onAdClicked();
            }

            @Override
            public void onAdDismissedFullScreenContent() {
                if (adListener != null) adListener.onAdClosed();
            }
        }, null);
    }
}
