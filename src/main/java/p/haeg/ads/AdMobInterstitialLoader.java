/*
 * Routes an AdMob interstitial's load and fullscreen events through internal callbacks before they
 * reach the publisher's own callbacks. The constructor takes the publisher's load callback from
 * the mediation params, and getCallbackObject hands out internalLoadCallback, a LoadCallback, in
 * its place. LoadCallback's setup step saves the publisher's fullscreen callback here, then calls
 * attachCallbacks to put FullScreenCallback on the ad. loadInProgress is shared with
 * FullScreenCallback so that a dismissal is handled once until it is cleared. releaseResources2
 * puts the publisher's fullscreen callback back on the ad, nulls every callback field and cancels
 * any pending timeout task before the base class releases.
 */
package p.haeg.ads;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mibefen.sdk.engine.AdSdk;
import com.mibefen.sdk.engine.adformat.AdFormat;
import com.mibefen.sdk.engine.mediators.admob.interstitial.AHAdMobInterstitialAd;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Unit;

/**
 * Adapter that wraps the load and fullscreen callbacks of AdMob interstitial ads.
 */
public class AdMobInterstitialLoader extends AdAdapterBase<AHAdMobInterstitialAd> {

    /**
     * The publisher's fullscreen callback, read from the ad by LoadCallback before the internal
     * one replaces it. FullScreenCallback forwards events to it, and releaseResources2 puts it
     * back on the ad.
     */
    @Nullable
    public FullScreenContentCallback externalFullScreenCallback;
    /**
     * While true, FullScreenCallback.onAdDismissedFullScreenContent returns at once, so a second
     * dismissal is ignored. LoadCallback.onAdLoaded and releaseResources2 set it back to false.
     */
    public final AtomicBoolean loadInProgress = new AtomicBoolean(false);

    /**
     * Set by LoadCallback.wrapLoadedAd. Only releasePendingLoad cancels it.
     */
    @Nullable
    public AdTimeoutTask pendingLoad = null;
    public InterstitialAdLoadCallback internalLoadCallback = new LoadCallback(this);
    public FullScreenContentCallback fullScreenCallback = new FullScreenCallback(this);
    @Nullable
    public InterstitialAdLoadCallback externalLoadCallback;

    public AdMobInterstitialLoader(@NonNull MediationParams mediationParams) {
        super(mediationParams);
        // A listener of any other type throws ClassCastException here. A null listener stays null,
        // and notifyAdLoaded then forwards nothing.
        this.externalLoadCallback = (InterstitialAdLoadCallback) mediationParams.getAdListener();
        // By this point the field initializers have run and externalLoadCallback is set, so
        // initialize sees the callbacks in place.
        initialize();
    }

    /**
     * Registers a handler for ads that get blocked while on display.
     */
    @Override
    public void registerBlockingListener() {
        eventListeners.add(new EventBusListener(EventType.ON_AD_BLOCKING_ON_DISPLAY, new FunctionCallbackDispatcher(this, 6)));
    }

    /**
     * Static entry point for {@link #notifyDismissed()}.
     */
    public static void dismissBlockedAd(AdMobInterstitialLoader loader) {
        loader.notifyDismissed();
    }

    private void notifyDismissed() {
        // Goes through the internal callback, so a blocked ad is closed like a user dismissal,
        // including the loadInProgress guard.
        fullScreenCallback.onAdDismissedFullScreenContent();
    }

    /**
     * Attaches the internal fullscreen callback to the underlying AdMob interstitial.
     */
    @Override
    public void attachCallbacks() {
        // Without a stateListener the ad keeps the callback it already has, so its events go
        // straight to the publisher.
        if (adReference.get() != null && adReference.get().getAdMobInterstitialAd() != null && stateListener != null) {
            adReference.get().getAdMobInterstitialAd().setFullScreenContentCallback(fullScreenCallback);
        }
    }

    public final void releasePendingLoad() {
        if (pendingLoad != null) {
            // The task is cancelled before the reference is dropped. A second call finds the field
            // null and does nothing.
            pendingLoad.cancel();
            pendingLoad = null;
        }
    }

    @Nullable
    @Override
    public Object getCallbackObject() {
        // The mediation layer gets the internal callback, so load results pass through
        // LoadCallback before externalLoadCallback sees them.
        return internalLoadCallback;
    }

    @NonNull
    public MediatorExtraData createAdInfo(AHAdMobInterstitialAd adObject, String uuid, Object callbackObject) {
        InterstitialAd interstitialAd = adObject.getAdMobInterstitialAd();

        // When the ad is null, adUnitId keeps its earlier value and the extra data carries a null
        // ad.
        if (interstitialAd != null) {
            adUnitId = interstitialAd.getAdUnitId();
        }

        return new MediatorExtraData(AdSdk.ADMOB, interstitialAd, AdFormat.INTERSTITIAL, adUnitId);
    }

    @Override
    public void onAdRelease() {

    }

    /**
     * Releases adapter resources and clears callbacks
     */
    @Override
    public void releaseResources2() {
        if (adReference.get() != null) {
            InterstitialAd interstitialAd = adReference.get().getAdMobInterstitialAd();
            if (interstitialAd != null && stateListener != null) {
                // The ad reports to the publisher's callback again after release. If that callback
                // is null, the ad is left with none.
                interstitialAd.setFullScreenContentCallback(externalFullScreenCallback);
            }
            adReference.get().releaseResources();
        }
        externalFullScreenCallback = null;
        internalLoadCallback = null;
        fullScreenCallback = null;
        externalLoadCallback = null;
        // Cleared so a later dismissal on a reused loader is not ignored.
        loadInProgress.set(false);
        releasePendingLoad();
        super.releaseResources2();
    }

    public final void notifyAdLoaded(@NonNull InterstitialAd interstitialAd) {
        // onLoadCallbackDelivered runs only when a publisher callback actually received the ad.
        if (externalLoadCallback != null) {
            externalLoadCallback.onAdLoaded(interstitialAd);
            onLoadCallbackDelivered();
        }
    }

    public final Unit loadAdAsync(boolean forceLoad) {
        try {
            // Exceptions raised while scheduling the dismissal are logged, not thrown. Unit is
            // returned so the method can serve as a Kotlin function value.
            ClassChecker.runOnMainThread(this::notifyDismissed);
        } catch (Exception exception) {
            Logger.log(exception);
        }
        return Unit.INSTANCE;
    }
}
