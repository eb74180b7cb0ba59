// Stand-in for Google Mobile Ads' mediation API (play-services-ads, not served here):
// what a mediated interstitial tells the ads SDK: opened, impression, a click, closed, a show failure.
package com.google.android.gms.ads.mediation;

import com.google.android.gms.ads.AdError;

public interface MediationInterstitialAdCallback {
    void onAdOpened();

    void reportAdImpression();

    void reportAdClicked();

    void onAdClosed();

    void onAdFailedToShow(AdError adError);
}
