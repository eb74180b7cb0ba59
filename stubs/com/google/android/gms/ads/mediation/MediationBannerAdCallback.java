// Stand-in for Google Mobile Ads' mediation API (play-services-ads, not served here):
// what a mediated banner tells the ads SDK: its impression, a click, opened and closed over the app.
package com.google.android.gms.ads.mediation;

public interface MediationBannerAdCallback {
    void reportAdImpression();

    void reportAdClicked();

    void onAdOpened();

    void onAdClosed();
}
