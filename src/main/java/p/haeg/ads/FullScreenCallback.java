/*
 * Receives the AdMob interstitial's fullscreen events in place of the publisher's callback and
 * relays them to the loader's state listener and to the publisher callback saved on the loader.
 * Dismissal is the involved path. loadInProgress lets it run only once, the state listener hears
 * onAdClosed at once, and releaseAdRefs is handed to the loader's event dispatcher. releaseAdRefs
 * posts the publisher's dismissal and detaches the ad. A failed show detaches the ad immediately
 * and then reports to the loader. All state read and written here lives on the loader.
 */
package p.haeg.ads;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;

/**
 * Forwards AdMob fullscreen events to the state listener and the external callback.
 */
public class FullScreenCallback extends FullScreenContentCallback {

    public final AdMobInterstitialLoader loader;

    public FullScreenCallback(AdMobInterstitialLoader loader) {
        this.loader = loader;
    }

    /**
     * Static route into the private notifyDismissed for callers outside this class.
     */
    public static void runNotifyDismissed(FullScreenCallback callback) {
        callback.notifyDismissed();
    }

    public static kotlin.Unit runReleaseAdRefs(FullScreenCallback callback) {
        return callback.releaseAdRefs();
    }

    @Override
    public void onAdClicked() {
        super.onAdClicked();
        if (loader.stateListener != null) {
            loader.stateListener.onAdClicked();
        }
        if (loader.externalFullScreenCallback != null) {
            loader.externalFullScreenCallback.onAdClicked();
        }
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        if (loader.loadInProgress.get()) {
            return;
        }

        // Set before any work, so a later dismissal, such as dismissBlockedAd after a user close,
        // returns early. It stays set until a new load or a release clears it.
        loader.loadInProgress.set(true);

        super.onAdDismissedFullScreenContent();

        if (loader.stateListener != null) {
            loader.stateListener.onAdClosed();
        }

        EventType[] list = new EventType[]{EventType.ON_FULLSCREEN_AD_EXCEEDED_LIMIT_DURATION, EventType.ON_FULLSCREEN_AD_EXCEEDED_CLICK_THRESHOLD, EventType.ON_AD_BLOCKED, EventType.ON_AD_CLOSED};
        // Deferring through whenIdle with these event types means the publisher's dismissal and
        // the ad detachment do not run inline with onAdClosed.
        loader.eventDispatcher.whenIdle(list, this::releaseAdRefs);
    }

    private void notifyDismissed() {
        if (loader.externalFullScreenCallback != null) {
            loader.externalFullScreenCallback.onAdDismissedFullScreenContent();
            // A delivery is recorded only when a publisher callback exists.
            loader.onDismissCallbackDelivered();
        }
    }

    private kotlin.Unit releaseAdRefs() {
        // The publisher's dismissal is posted rather than called inline.
        ClassChecker.post(this::notifyDismissed);
        if (loader.adReference.get() != null && loader.adReference.get().getAdMobInterstitialAd() != null) {
            // Clearing the ad's callback and the holder's interstitial stops further events
            // reaching this callback and drops the holder's reference to the ad.
            loader.adReference.get().getAdMobInterstitialAd().setFullScreenContentCallback(null);
        }
        if (loader.adReference.get() != null) {
            loader.adReference.get().setInterstitialAd(null);
        }
        return kotlin.Unit.INSTANCE;
    }

    @Override
    public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
        super.onAdFailedToShowFullScreenContent(adError);
        if (loader.externalFullScreenCallback != null) {
            // The publisher hears the failure before the ad is detached, and loader.onShowFailed
            // runs last.
            loader.externalFullScreenCallback.onAdFailedToShowFullScreenContent(adError);
        }
        if (loader.adReference.get() != null) {
            InterstitialAd interstitialAd = loader.adReference.get().getAdMobInterstitialAd();
            if (interstitialAd != null) {
                interstitialAd.setFullScreenContentCallback(null);
            }
        }
        if (loader.adReference.get() != null) {
            loader.adReference.get().setInterstitialAd(null);
        }
        loader.onShowFailed();
    }

    @Override
    public void onAdImpression() {
        super.onAdImpression();
        if (loader.externalFullScreenCallback != null) {
            loader.externalFullScreenCallback.onAdImpression();
        }
    }

    @Override
    public void onAdShowedFullScreenContent() {
        super.onAdShowedFullScreenContent();
        // adMonitor is stopped as soon as the ad is shown. The state listener hears onAdShown only
        // when an ad state holder also exists.
        loader.adMonitor.stop();
        if (loader.stateListener != null && loader.adStateHolder != null) {
            loader.stateListener.onAdShown(loader.adStateHolder.getAdData());
        }
        if (loader.externalFullScreenCallback != null) {
            loader.externalFullScreenCallback.onAdShowedFullScreenContent();
            loader.onShowCallbackDelivered();
        }
    }
}
