// Stand-in for Google Mobile Ads (play-services-ads, not served here). A rewarded ad, shown as the
// solid full-screen placeholder.
package com.google.android.gms.ads.rewarded;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.StandInAccess;
import com.google.android.gms.ads.StandInFullScreenAd;

public class RewardedAd extends StandInFullScreenAd {
    RewardedAd(String adUnitId) {
        super(adUnitId);
    }

    public static void load(Context context, String adUnitId, AdRequest request, RewardedAdLoadCallback callback) {
        StandInAccess.answer(callback, new RewardedAd(adUnitId));
    }
}
