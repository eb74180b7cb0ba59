// Stand-in for the Mintegral SDK, not served: what a Mintegral interstitial video
// tells its app; the ad verifier calls onAdClose on it (the SDK serves no ads here).
package com.mbridge.msdk.videocommon.listener;

import com.mbridge.msdk.out.MBridgeIds;
import com.mbridge.msdk.out.RewardInfo;

public interface InterVideoOutListener {
    void onAdClose(MBridgeIds ids, RewardInfo rewardInfo);
}
