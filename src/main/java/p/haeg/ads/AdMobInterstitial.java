/*
 * Wraps an AdMob interstitial so the adapter can watch its full-screen lifecycle while still
 * passing each event on to the app's own callback. attachCallback installs fullScreenListener on
 * the held ad, and each listener method relays to fullScreenCallback when that is set. onCleanup
 * hands the ad back to fullScreenCallback and clears both app callbacks. The ad is reached through
 * adRef, whose target may be gone, so most accesses check it first. Load results arrive through
 * loadCallback, which getLoadCallbackValue exposes.
 */
package p.haeg.ads;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mibefen.sdk.engine.AdSdk;
import com.mibefen.sdk.engine.adformat.AdFormat;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

@Deprecated
public class AdMobInterstitial extends AdAdapterBase<InterstitialAd> {

    /**
     * Taken from the mediation params listener in the constructor, so that listener must be an
     * InterstitialAdLoadCallback or null, or the cast throws.
     */
    public InterstitialAdLoadCallback externalLoadCallback;
    /**
     * The app's own full-screen callback; every relay below is skipped while it is null.
     */
    public FullScreenContentCallback fullScreenCallback;

    public final InterstitialAdLoadCallback loadCallback = new LoadCallback(this);

    public final FullScreenContentCallback fullScreenListener = new FullScreenContentCallback() {
        @Override
        public void onAdDismissedFullScreenContent() {
            super.onAdDismissedFullScreenContent();
            // Ad state is reset before the app callback runs.
            resetAdState();
            if (fullScreenCallback != null) {
                fullScreenCallback.onAdDismissedFullScreenContent();
                // Runs only when an app callback was actually notified.
                onDismissCallbackNotified();
            }
            if (adRef != null && adRef.get() != null) {
                // Detaches this listener once the ad is dismissed, so the used ad stops reporting
                // here.
                adRef.get().setFullScreenContentCallback(null);
            }
        }

        @Override
        public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
            super.onAdFailedToShowFullScreenContent(adError);
            if (fullScreenCallback != null) {
                fullScreenCallback.onAdFailedToShowFullScreenContent(adError);
            }
            if (adRef != null && adRef.get() != null) {
                // Failure to show also detaches the listener, but unlike dismissal it does not
                // reset ad state.
                adRef.get().setFullScreenContentCallback(null);
            }
        }

        @Override
        public void onAdImpression() {
            super.onAdImpression();
            if (fullScreenCallback != null) {
                fullScreenCallback.onAdImpression();
            }
        }

        @Override
        public void onAdShowedFullScreenContent() {
            super.onAdShowedFullScreenContent();
            mediationTracker.stop();
            // The displayed ad is reported only when a handler exists and the ad is still
            // referenced.
            if (adHandler != null && adRef.get() != null) {
                adHandler.onAdDisplayed(adRef.get());
            }
            if (fullScreenCallback != null) {
                fullScreenCallback.onAdShowedFullScreenContent();
                onShowCallbackNotified();
            }
        }
    };

    public AdMobInterstitial(@NonNull MediationParams mediationParams) {
        super(mediationParams);
        externalLoadCallback = (InterstitialAdLoadCallback) mediationParams.getAdListener();
        initAdapter();
    }

    @Override
    public void onPrepare() {
    }

    @Override
    public void attachCallback() {
        // Does nothing until both an ad and a handler exist.
        if (adRef != null && adRef.get() != null && adHandler != null) {
            adRef.get().setFullScreenContentCallback(fullScreenListener);
        }
    }

    @Override
    public void onRelease() {
    }

    @Override
    public void onCleanup() {
        if (adRef != null && adRef.get() != null && adHandler != null) {
            // Puts the app's callback back on the ad so it keeps getting events after this adapter
            // lets go.
            adRef.get().setFullScreenContentCallback(fullScreenCallback);
        }
        fullScreenCallback = null;
        super.onCleanup();
        externalLoadCallback = null;
    }

    @Nullable
    @Override
    public Object getLoadCallbackValue() {
        return loadCallback;
    }

    @NonNull
    public MediatorExtraData createAdWrapper(InterstitialAd object, String placementId, Object interstitialPlacement) {
        // The ad unit id is read from the ad itself, so object must be non-null.
        return new MediatorExtraData(AdSdk.ADMOB, object, AdFormat.INTERSTITIAL, object.getAdUnitId());
    }
}
