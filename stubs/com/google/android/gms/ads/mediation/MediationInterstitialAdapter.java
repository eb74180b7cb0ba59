// Stand-in for Google Mobile Ads' mediation interstitial adapter type, not served here:
// an adapter that serves interstitials through the mediation listener.
package com.google.android.gms.ads.mediation;

public interface MediationInterstitialAdapter {
}
