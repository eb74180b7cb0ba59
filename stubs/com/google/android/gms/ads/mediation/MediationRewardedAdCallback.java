// Stand-in for Google Mobile Ads' mediation API (play-services-ads, not served here):
// what a mediated rewarded ad tells the ads SDK: opened, video start and end, impression, click, reward, closed, a show failure.
package com.google.android.gms.ads.mediation;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.rewarded.RewardItem;

public interface MediationRewardedAdCallback {
    void onAdOpened();

    void onVideoStart();

    void reportAdImpression();

    void reportAdClicked();

    void onVideoComplete();

    void onUserEarnedReward(RewardItem rewardItem);

    void onAdClosed();

    void onAdFailedToShow(AdError adError);
}
