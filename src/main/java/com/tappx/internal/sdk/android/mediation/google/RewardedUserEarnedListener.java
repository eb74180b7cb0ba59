/*
 * Turns Google's earned-reward event into the loader listener's completed callback, skipping it
 * after destroy.
 */
package com.tappx.internal.sdk.android.mediation.google;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;

public final class RewardedUserEarnedListener implements OnUserEarnedRewardListener {
    public final GoogleRewardedLoaderImpl loader;

    public RewardedUserEarnedListener(GoogleRewardedLoaderImpl loader) {
        this.loader = loader;
    }

    @Override
    public final void onUserEarnedReward(RewardItem rewardItem) {
        if (loader.mListener != null) {
            // The RewardItem's type and amount are not used; only completion is reported.
            loader.mListener.onRewardedVideoCompleted(loader);
        }
    }
}
