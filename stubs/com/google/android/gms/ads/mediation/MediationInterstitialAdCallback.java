// Stand-in for Google Mobile Ads' mediation API (play-services-ads, not served here):
// what a mediated interstitial tells the ads SDK: opened, impression, a click, closed.
package com.google.android.gms.ads.mediation;

public interface MediationInterstitialAdCallback {
    void onAdOpened();

    void reportAdImpression();

    void reportAdClicked();

    void onAdClosed();
}
