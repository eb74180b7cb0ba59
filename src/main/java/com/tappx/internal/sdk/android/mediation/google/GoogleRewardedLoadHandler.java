package com.tappx.internal.sdk.android.mediation.google;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

/**
 * Hears GoogleRewardedLoaderImpl's load, written from that caller: a loaded ad is kept for show()
 * and reported loaded, a failure reported failed, to the loader's current listener.
 */
public final class GoogleRewardedLoadHandler extends RewardedAdLoadCallback {
    private final GoogleRewardedLoaderImpl loader;

    public GoogleRewardedLoadHandler(GoogleRewardedLoaderImpl loader) {
        this.loader = loader;
    }

    @Override
    public void onAdLoaded(RewardedAd ad) {
        loader.rewardedAd = ad;
        if (loader.mListener != null) {
            loader.mListener.onRewardedLoaded(loader);
        }
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        loader.rewardedAd = null;
        if (loader.mListener != null) {
            loader.mListener.onRewardedLoadFailed(loader);
        }
    }
}
