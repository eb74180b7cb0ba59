/*
 * Casts the first list element to a GDT RewardVideoAD and returns the Map from
 * GdtSdkBridge.getRewardVideoExts. The counters init and frameTimestamp, which ResultExtractor
 * mode 4 also writes, are stepped modulo 128 around the call.
 */
package com.ironsource.adqualitysdk.sdk.resolver;

import com.qq.e.ads.rewardvideo.RewardVideoAD;

import java.util.ArrayList;
import java.util.Map;

public final class RewardAdMapExtractor implements ApiCallHandler {

    @Override
    public final Object invoke(ArrayList arrayList, SecureStorage session) {
        RewardVideoAD rewardVideoAD = (RewardVideoAD) arrayList.get(0);
        GdtSdkBridge.init = (GdtSdkBridge.frameTimestamp + 37) % 128;
        Map rewardVideoExts = GdtSdkBridge.getRewardVideoExts(rewardVideoAD);
        GdtSdkBridge.frameTimestamp = (GdtSdkBridge.init + 57) % 128;
        return rewardVideoExts;
    }
}
