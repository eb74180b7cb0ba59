// Stand-in for Google Mobile Ads' AdMob mediation adapter base, not served here: the
// adapter whose interstitial the mediation listener is told of. No ad SDK runs here.
package com.google.ads.mediation;

import com.google.android.gms.ads.mediation.MediationInterstitialAdapter;

public abstract class AbstractAdViewAdapter implements MediationInterstitialAdapter {
}
