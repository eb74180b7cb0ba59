// Stand-in for Google Mobile Ads (play-services-ads, not served here). A rewarded interstitial,
// shown as the solid full-screen placeholder.
package com.google.android.gms.ads.rewardedinterstitial;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.StandInAccess;
import com.google.android.gms.ads.StandInFullScreenAd;

public class RewardedInterstitialAd extends StandInFullScreenAd {
    RewardedInterstitialAd(String adUnitId) {
        super(adUnitId);
    }

    public static void load(Context context, String adUnitId, AdRequest request, RewardedInterstitialAdLoadCallback callback) {
        StandInAccess.answer(callback, new RewardedInterstitialAd(adUnitId));
    }
}
