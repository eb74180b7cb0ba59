package p.haeg.ads;

import com.google.android.gms.ads.rewarded.RewardedAd;

/**
 * Receives the loaded GAM rewarded ad once its task ran (VideoCallbackDispatcher default).
 * Nothing in the tree builds one yet: it keeps the last value handed to it (see README).
 */
public class GamRewardedAdapter {
    public RewardedAd value;

    public static void relayAdEvent(GamRewardedAdapter target, RewardedAd ad, Object result) {
        target.value = ad;
    }
}
