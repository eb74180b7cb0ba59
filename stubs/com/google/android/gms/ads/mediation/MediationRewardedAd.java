// Stand-in for Google Mobile Ads' mediation API (play-services-ads, not served here):
// a mediated rewarded ad: shown when the SDK asks.
package com.google.android.gms.ads.mediation;

import android.content.Context;

public interface MediationRewardedAd {
    void showAd(Context context);
}
