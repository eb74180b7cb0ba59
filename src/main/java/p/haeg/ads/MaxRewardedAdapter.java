package p.haeg.ads;

import com.applovin.mediation.MaxAd;

/**
 * Holds the listener that hears a MAX rewarded ad's report once its task ran (VideoCallbackDispatcher
 * 3). Nothing in the tree builds one yet: it keeps the last ad handed to it (see README).
 */
public final class MaxRewardedAdapter {
    private MaxRewardedAdapter() {
    }

    public static class MaxListener {
        public MaxAd value;

        public static void delegateReport(MaxListener target, MaxAd ad, Object result) {
            target.value = ad;
        }
    }
}
