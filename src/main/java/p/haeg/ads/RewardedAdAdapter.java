package p.haeg.ads;

import com.google.android.gms.ads.rewarded.RewardedAd;

/**
 * Receives the loaded rewarded ad (AdTaskRunner default).
 * Nothing in the tree builds one yet: it keeps the last value handed to it (see README).
 */
public class RewardedAdAdapter {
    public RewardedAd value;

    public static void relayAdLoaded(RewardedAdAdapter target, RewardedAd ad) {
        target.value = ad;
    }
}
