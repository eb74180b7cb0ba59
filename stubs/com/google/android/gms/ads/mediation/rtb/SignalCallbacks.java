// Stand-in for Google Mobile Ads (play-services-ads, not served here): receives a mediation adapter's
// bidding signals or its failure to collect them.
package com.google.android.gms.ads.mediation.rtb;

import com.google.android.gms.ads.AdError;

public interface SignalCallbacks {
    void onSuccess(String signals);

    void onFailure(AdError error);
}
