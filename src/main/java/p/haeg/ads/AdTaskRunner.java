/*
 * Runnable that delivers a deferred "ad loaded" notice by calling one of three static relays,
 * chosen by taskType, with target and argument cast to the types that relay needs.
 */
package p.haeg.ads;

import com.google.android.gms.ads.admanager.AdManagerInterstitialAd;
import com.google.android.gms.ads.rewarded.RewardedAd;

public final class AdTaskRunner implements Runnable{
    public final int taskType;
    public final Object target;
    public final Object argument;

    public AdTaskRunner(int taskType, Object target, Object argument) {
        this.taskType = taskType;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        // 0 selects the GAM interstitial relay and 1 the RewardedLoadListener relay, and any other
        // value falls to RewardedAdAdapter. A target or argument of the wrong type throws
        // ClassCastException when run executes.
        switch (taskType) {
            case 0:
                GamInterstitialAdapter.callHandleAdLoaded((GamInterstitialAdapter) this.target, (AdManagerInterstitialAd) this.argument);
                break;
            case 1:
                RewardedLoadListener.relayAdLoaded((RewardedLoadListener) this.target, (RewardedAd) this.argument);
                break;
            default:
                RewardedAdAdapter.relayAdLoaded((RewardedAdAdapter) this.target, (RewardedAd) this.argument);
                break;
        }
    }
}
