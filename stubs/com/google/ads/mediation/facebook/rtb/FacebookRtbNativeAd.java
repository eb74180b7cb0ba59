// Stand-in for Google's Facebook (Meta Audience Network) mediation adapter's
// bidding native ad, an ad SDK adapter not served here: it holds the ads SDK's callback for the
// ad (none until a load gives one); b(ad) is that callback, which SearchCallbacks tells when the
// ad's video ends.
package com.google.ads.mediation.facebook.rtb;

import com.google.android.gms.ads.mediation.MediationNativeAdCallback;

public class FacebookRtbNativeAd {
    private MediationNativeAdCallback nativeAdCallback;

    public static MediationNativeAdCallback b(FacebookRtbNativeAd ad) {
        return ad.nativeAdCallback;
    }
}
