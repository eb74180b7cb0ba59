// Stand-in for Google Mobile Ads' mediation API (play-services-ads, not served here):
// a mediated interstitial ad: shown when the SDK asks.
package com.google.android.gms.ads.mediation;

import android.content.Context;

public interface MediationInterstitialAd {
    void showAd(Context context);
}
