/*
 * Takes the place of the app's full-screen callback on an AdMob rewarded ad. Each event goes first
 * to the handler's tracking adapter when one is set, then to the saved app callback. A dismissal
 * is handled once per load through the handler's dismissed flag. The app hears of it, and the ad
 * is detached, only once the event bus is idle for four event types. A show failure detaches the
 * listener and the ad at once. When the ad is shown, the tracking adapter is rebuilt over the
 * displayed ad.
 */
package p.haeg.ads;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import java.lang.ref.WeakReference;

public class FullScreenListener extends FullScreenContentCallback {

    private final AdMobRewardedAdHandler outer;

    public FullScreenListener(AdMobRewardedAdHandler outer) {
        this.outer = outer;
    }

    /**
     * Posts the app's dismissal, then removes this listener from the ad and clears the stored ad
     * so the wrapper no longer holds it.
     */
    private kotlin.Unit clearCallbacks() {
        ClassChecker.post(this::dispatchDismissed);
        if (outer.adObjectRef.get() != null && outer.adObjectRef.get().getAdMobRewardedAd() != null) {
            outer.adObjectRef.get().getAdMobRewardedAd().setFullScreenContentCallback(null);
        }
        if (outer.adObjectRef.get() != null) {
            outer.adObjectRef.get().setRewardedAd(null);
        }
        return kotlin.Unit.INSTANCE;
    }

    @Override
    public void onAdClicked() {
        super.onAdClicked();
        if(outer.adObject != null) {
            outer.adObject.onAdClicked();
        }
        if (outer.fullScreenCallback != null) {
            outer.fullScreenCallback.onAdClicked();
        }
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // A dismissal is handled only once per load.
        if (outer.dismissed.get()) return;
        outer.dismissed.set(true);
        super.onAdDismissedFullScreenContent();
        if (outer.adObject != null) {
            outer.adObject.onAdClosed();
        }
        // The app's dismissal and the clean-up both wait on eventBus.whenIdle with these four
        // event types; nothing is sent to the app directly from this method.
        outer.eventBus.whenIdle(new EventType[] {
                        EventType.ON_FULLSCREEN_AD_EXCEEDED_LIMIT_DURATION,
                        EventType.ON_FULLSCREEN_AD_EXCEEDED_CLICK_THRESHOLD,
                        EventType.ON_AD_BLOCKED,
                        EventType.ON_AD_CLOSED
                },
                this::clearCallbacks
        );
    }

    @Override
    public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
        // On a failure the app is told first, then the listener and the stored ad are cleared
        // before onShowFailed runs.
        super.onAdFailedToShowFullScreenContent(adError);
        if (outer.fullScreenCallback != null) {
            outer.fullScreenCallback.onAdFailedToShowFullScreenContent(adError);
        }
        if (outer.adObjectRef.get() != null && outer.adObjectRef.get().getAdMobRewardedAd() != null) {
            outer.adObjectRef.get().getAdMobRewardedAd().setFullScreenContentCallback(null);
        }
        if (outer.adObjectRef.get() != null) {
            outer.adObjectRef.get().setRewardedAd(null);
        }
        outer.onShowFailed();
    }

    @Override
    public void onAdImpression() {
        super.onAdImpression();
        if (outer.fullScreenCallback != null) {
            outer.fullScreenCallback.onAdImpression();
        }
    }

    @Override
    public void onAdShowedFullScreenContent() {
        super.onAdShowedFullScreenContent();
        outer.incidentReporter.stop();
        if(outer.adObject != null) {
            // This replaces outer.adObject, so onAdDisplayed below goes to the new adapter and not
            // to the one checked above.
            bindRewardedState();
            outer.adObject.onAdDisplayed(outer.adObjectRef.get().getAdMobRewardedAd());
        }
        if (outer.fullScreenCallback != null) {
            outer.fullScreenCallback.onAdShowedFullScreenContent();
            // onAdShown is reported only when the app set a callback of its own; dispatchDismissed
            // follows the same rule for onAdDismissed.
            outer.onAdShown();
        }
    }

    private void dispatchDismissed() {
        if (outer.fullScreenCallback != null) {
            outer.fullScreenCallback.onAdDismissedFullScreenContent();
            outer.onAdDismissed();
        }
    }

    /**
     * The new adapter keeps the current adapter's duration and click limits. It therefore needs
     * outer.adObject and the handler's rewarded ad to be non-null, and it gets the ad through a
     * weak reference.
     */
    public final void bindRewardedState() {
        outer.adObject = AdNetworkFactory.factory.create(new ReportPayload<>(
                new WeakReference<>(outer.adObjectRef.get().getAdMobRewardedAd()),
                outer.adObject.getLimits().getDurationLimit(), outer.adObject.getLimits().getClickLimit(),
                outer.rewardedAdapter, null));
    }
}
