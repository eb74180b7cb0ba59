// Stand-in for Google Mobile Ads (play-services-ads, not served here). An Ad Manager interstitial,
// shown as the solid full-screen placeholder.
package com.google.android.gms.ads.admanager;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.StandInAccess;
import com.google.android.gms.ads.interstitial.InterstitialAd;

public class AdManagerInterstitialAd extends InterstitialAd {
    AdManagerInterstitialAd(String adUnitId) {
        super(adUnitId);
    }

    public static void load(Context context, String adUnitId, AdRequest request, AdManagerInterstitialAdLoadCallback callback) {
        StandInAccess.answer(callback, new AdManagerInterstitialAd(adUnitId));
    }
}
