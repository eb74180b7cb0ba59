// Stand-in for Google Mobile Ads' mediation interstitial listener, not served here: what
// a mediation adapter tells the ads SDK of its interstitial, as far as the app calls it.
package com.google.android.gms.ads.mediation;

public interface MediationInterstitialListener {
    void onAdOpened(MediationInterstitialAdapter adapter);

    void onAdClosed(MediationInterstitialAdapter adapter);
}
