// Stand-in for Google Mobile Ads (play-services-ads, not served here). A rewarded ad, shown as the
// solid full-screen placeholder; the user earns the reward once it is shown.
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.StandInAccess;
import com.google.android.gms.ads.StandInFullScreenAd;

public class RewardedAd extends StandInFullScreenAd {
    RewardedAd(String adUnitId) {
        super(adUnitId);
    }

    public static void load(Context context, String adUnitId, AdRequest request, RewardedAdLoadCallback callback) {
        StandInAccess.answer(callback, new RewardedAd(adUnitId));
    }

    public void show(Activity activity, OnUserEarnedRewardListener listener) {
        show(activity);
        if (activity.findViewById(android.R.id.content) != null) {
            listener.onUserEarnedReward(new RewardItem() {
            });
        }
    }
}
