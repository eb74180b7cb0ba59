package p.haeg.ads;

import com.applovin.mediation.MaxAd;

/**
 * Holds the listener that hears a MAX interstitial ad's report once its task ran (VideoCallbackDispatcher
 * 0). Nothing in the tree builds one yet: it keeps the last ad handed to it (see README).
 */
public final class MaxInterstitialAdapter {
    private MaxInterstitialAdapter() {
    }

    public static class MaxListener {
        public MaxAd value;

        public static void delegateReport(MaxListener target, MaxAd ad, Object result) {
            target.value = ad;
        }
    }
}
