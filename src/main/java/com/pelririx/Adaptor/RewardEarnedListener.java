package com.pelririx.Adaptor;

import android.app.Activity;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;

/**
 * Hears the reward of a rewarded ad that RewardedCustomEventLoader shows in an activity, written
 * from that caller: the video has ended and the reward is earned, both told to the loader's
 * mediation callback.
 */
public final class RewardEarnedListener implements OnUserEarnedRewardListener {
    public final RewardedCustomEventLoader loader;
    public final Activity activity;

    public RewardEarnedListener(RewardedCustomEventLoader loader, Activity activity) {
        this.loader = loader;
        this.activity = activity;
    }

    @Override
    public void onUserEarnedReward(RewardItem rewardItem) {
        RewardedCustomEventLoader.getRewardedAdCallback(loader).onVideoComplete();
        RewardedCustomEventLoader.getRewardedAdCallback(loader).onUserEarnedReward(rewardItem);
    }
}
