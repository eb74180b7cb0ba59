/*
 * Binds the RewardedAdEventListener in argument 1 to the RewardedAd in argument 0 through
 * MediaFileHelper.bindEventListener and returns null. MediaFileHelper.rotationCounter is set from
 * rotationIndex + 121 first, and an odd sum throws after the binding has already run.
 */
package com.ironsource.adqualitysdk.sdk.resolver;

import com.yandex.mobile.ads.rewarded.RewardedAd;
import com.yandex.mobile.ads.rewarded.RewardedAdEventListener;

import java.util.ArrayList;

public final class YandexRewardedAdHandler implements ApiCallHandler {
    @Override
    public final Object invoke(ArrayList args, SecureStorage device) {
        RewardedAd rewardedAd = (RewardedAd) args.get(0);
        RewardedAdEventListener rewardedAdEventListener = (RewardedAdEventListener) args.get(1);
        int i = MediaFileHelper.rotationIndex + 121;
        MediaFileHelper.rotationCounter = i % 128;
        int parity = i % 2;
        MediaFileHelper.bindEventListener(rewardedAd, rewardedAdEventListener);
        if (parity != 0) {
            throw null;
        }
        return null;
    }
}
