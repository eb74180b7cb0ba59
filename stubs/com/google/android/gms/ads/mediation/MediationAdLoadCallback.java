// Stand-in for Google Mobile Ads' mediation API (play-services-ads, not served here):
// how an adapter answers a load: the loaded ad (the SDK hands back the ad's event callback) or the error.
package com.google.android.gms.ads.mediation;

import com.google.android.gms.ads.AdError;

public interface MediationAdLoadCallback<AdT, CallbackT> {
    CallbackT onSuccess(AdT ad);

    void onFailure(AdError error);
}
