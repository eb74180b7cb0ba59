package p.haeg.ads;

import com.applovin.mediation.MaxAd;

/**
 * The AppLovin interstitial listener's posted steps for a loaded ad. Kind 1, posted once the
 * engine's load task is done: the ad's revenue report, then the app's notification, posted after
 * the listener's delay. Kind 0, that delayed step: the app is told the ad loaded.
 */
public final class CallbackDispatcher4 implements Runnable {
    public final AdEventListener2 listener;
    public final MaxAd ad;
    public final int kind;

    public CallbackDispatcher4(AdEventListener2 listener, MaxAd ad, int kind) {
        this.listener = listener;
        this.ad = ad;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 0) {
            AdEventListener2.callNotifyAdLoaded(listener, ad);
        } else {
            AdEventListener2.callReportAdRevenue(listener, ad);
            AdEventListener2.callPostAdDelayed(listener, ad);
        }
    }
}
