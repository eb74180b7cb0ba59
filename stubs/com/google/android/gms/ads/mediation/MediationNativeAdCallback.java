// Stand-in for Google Mobile Ads' mediation native ad callback, not served here:
// what a mediated native ad tells the ads SDK, as far as the app calls it (its video ended).
package com.google.android.gms.ads.mediation;

public interface MediationNativeAdCallback {
    void onVideoComplete();
}
