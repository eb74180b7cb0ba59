package p.haeg.ads;

import com.applovin.mediation.MaxAd;

/**
 * The AppLovin interstitial listener's posted steps for a loaded ad. Kind 1, posted once the
 * engine's load task is done: the ad's revenue report, then the app's notification, posted after
 * the listener's delay. Kind 0, that delayed step: the app is told the ad loaded.
 */
public final class MaxAdLoadedTask implements Runnable {
    public final MaxInterstitialListener listener;
    public final MaxAd ad;
    public final int kind;

    public MaxAdLoadedTask(MaxInterstitialListener listener, MaxAd ad, int kind) {
        this.listener = listener;
        this.ad = ad;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 0) {
            MaxInterstitialListener.callNotifyAdLoaded(listener, ad);
        } else {
            MaxInterstitialListener.callReportAdRevenue(listener, ad);
            MaxInterstitialListener.callPostAdDelayed(listener, ad);
        }
    }
}
