/*
 * Receives AdMob interstitial load results in place of the publisher's load callback, for one of
 * two owners. Each constructor sets either loader or owner and leaves the other null. Failures go
 * straight to that owner's publisher callback. For the loader, a load that passes SdkManager's
 * check is stored in the ad holder, then tracked on a single-thread scheduler that tells the state
 * listener; otherwise the publisher gets the ad directly and the monitor records the reason. For
 * AdMobInterstitial, handling runs through ClassChecker.execute and ends by forwarding the load
 * and attaching the owner's callback.
 */
package p.haeg.ads;

import androidx.annotation.NonNull;

import com.mibefen.sdk.adapter.DirectMediationAdNotVerifyReason;
import com.mibefen.sdk.engine.AdSdk;
import com.mibefen.sdk.engine.adformat.AdFormat;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import kotlin.Unit;

/**
 * Listens for AdMob interstitial load callbacks and coordinates tracking.
 */
public class LoadCallback extends InterstitialAdLoadCallback {

    public final AdMobInterstitialLoader loader;
    // Set when an AdMobInterstitial owns this callback; loader is then null, and the other way
    // round.
    public final AdMobInterstitial owner;

    public LoadCallback(AdMobInterstitialLoader loader) {
        this.loader = loader;
        this.owner = null;
    }

    public LoadCallback(AdMobInterstitial self) {
        this.loader = null;
        this.owner = self;
    }

    public static void runHandleLoadedAd(LoadCallback callback, InterstitialAd interstitialAd) {
        callback.handleLoadedAd(interstitialAd);
    }

    public static void runPostLoad(LoadCallback callback, InterstitialAd interstitialAd, Object data) {
        callback.postLoad(interstitialAd, data);
    }

    public static void runSetupAd(LoadCallback callback, InterstitialAd interstitialAd) {
        callback.setupAd(interstitialAd);
    }

    @Override
    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
        super.onAdFailedToLoad(loadAdError);
        // The owner path returns early because loader is null whenever owner is set.
        if (owner != null) {
            if (owner.externalLoadCallback != null) {
                owner.externalLoadCallback.onAdFailedToLoad(loadAdError);
            }
            return;
        }
        if (loader.externalLoadCallback != null) {
            loader.externalLoadCallback.onAdFailedToLoad(loadAdError);
        }
    }

    @Override
    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
        super.onAdLoaded(interstitialAd);
        if (owner != null) {
            ClassChecker.execute(() -> handleOwnerLoadedAd(interstitialAd));
            return;
        }
        // Clearing loadInProgress lets the next dismissal of this ad be handled.
        loader.onLoadFinished();
        loader.loadInProgress.set(false);
        // A non-null reason means the ad was not verified. Tracking is skipped, and the ad goes
        // straight to the publisher in the else branch.
        DirectMediationAdNotVerifyReason reason = SdkManager.INSTANCE.getNotVerifyReason();
        if (loader.adReference != null && loader.adReference.get() != null && reason == null) {
            loader.adReference.get().setInterstitialAd(interstitialAd);
            SingleThreadScheduler.getInstance().schedule(new AdTask(() -> handleLoadedAd(interstitialAd)),
                    new VideoCallbackDispatcher(4, this, interstitialAd));
        } else {
            loader.notifyAdLoaded(interstitialAd);
            // The monitor is told only when a reason exists. With a missing holder and no reason,
            // the publisher just receives the ad.
            if (reason != null && loader.adMonitor != null) {
                loader.adMonitor.onAdNotVerified(loader.adReference != null ? loader.adReference.get() : null,
                        AdFormat.INTERSTITIAL, AdSdk.NONE, interstitialAd.getAdUnitId(), reason, loader.ahListener);
            }
        }
    }

    /**
     * Stores a pending load task for the loaded ad.
     */
    public final void wrapLoadedAd(InterstitialAd interstitialAd) {
        // Overwrites pendingLoad. releasePendingLoad on the loader is what cancels the task.
        loader.pendingLoad = new AdTimeoutTask(interstitialAd::getOnPaidEventListener,
                new FunctionCallbackDispatcher(interstitialAd, 7), loader.scope, loader.eventDispatcher, null);
    }

    /**
     * Forwards the load and attaches the fullscreen callbacks.
     */
    private void setupAd(InterstitialAd interstitialAd) {
        loader.notifyAdLoaded(interstitialAd);
        wrapLoadedAd(interstitialAd);
        // The publisher's fullscreen callback is saved before attachCallbacks replaces it, so
        // FullScreenCallback can still forward events to it.
        loader.externalFullScreenCallback = interstitialAd.getFullScreenContentCallback();
        loader.attachCallbacks();
    }

    /**
     * Posts the handling of the loaded ad.
     */
    private void postLoad(InterstitialAd interstitialAd, Object data) {
        ClassChecker.runInBackground(new io.bidmachine.media3.exoplayer.hls.playlist.TaskRunnable(28, this, interstitialAd));
    }

    /**
     * Starts tracking the loaded ad and notifies the state listener.
     */
    private void handleLoadedAd(InterstitialAd interstitialAd) {
        // Returns quietly if the ad holder was released before this task ran.
        if (loader.adReference == null || loader.adReference.get() == null) {
            return;
        }
        String mediationAdapterClassName = interstitialAd != null ? interstitialAd.getResponseInfo().getMediationAdapterClassName() : AdSdk.ADMOB.getName();
        MediatorExtraData adInfo = loader.createAdInfo(loader.adReference.get(), null, null);
        AdTracker.trackResponseInfo(interstitialAd.getResponseInfo(), adInfo);
        AdTracker.trackAd(interstitialAd, adInfo, mediationAdapterClassName);
        loader.startTracking(loader.adReference.get().getAdMobInterstitialAd(), adInfo, mediationAdapterClassName);
        // stateListener is fetched and notified only when the ad is not blocked. A blocked ad
        // leaves the field as it was.
        if (!loader.isAdBlocked(loader.adStateHolder, AdFormat.INTERSTITIAL)) {
            loader.stateListener = loader.adStateHolder.getStateListener();
            if (loader.stateListener != null) {
                loader.stateListener.onAdLoaded(loader.adStateHolder.getAdData());
            }
        }
    }

    /**
     * Returns Unit so it can be passed as a Kotlin function value.
     */
    public static Unit setPaidEventListener(InterstitialAd interstitialAd, OnPaidEventListener listener) {
        interstitialAd.setOnPaidEventListener(listener);
        return Unit.INSTANCE;
    }

    private void handleOwnerLoadedAd(InterstitialAd interstitialAd) {
        // The owner's ad state is reset before the new ad is tracked.
        owner.resetAdState();
        String network;
        if (interstitialAd != null) {
            network = interstitialAd.getResponseInfo().getMediationAdapterClassName();
        } else {
            network = AdSdk.ADMOB.getName();
        }
        MediatorExtraData adWrapper = owner.createAdWrapper(owner.adRef.get(), null, null);
        AdTracker.trackResponse(interstitialAd.getResponseInfo(), adWrapper);
        AdTracker.trackAd(interstitialAd, adWrapper, network);
        owner.startTracking(owner.adRef.get(), adWrapper, network);
        // A true result ends handling here. The publisher's load callback is not called and no
        // fullscreen callback is attached.
        if (owner.isAdValid(owner.adResult, AdFormat.INTERSTITIAL)) {
            return;
        }
        owner.adHandler = owner.adResult.getAdapter();
        // Without an adapter, the ad is reported as not verified because its network is
        // unsupported. The publisher still receives the load below.
        if (owner.adHandler != null) {
            owner.adHandler.onAdLoaded(owner.adRef.get());
        } else {
            owner.mediationTracker.onAdNotVerified(owner.adRef.get(), AdFormat.INTERSTITIAL, AdSdk.NONE, owner.adIdentifier, DirectMediationAdNotVerifyReason.AD_NETWORK_NOT_SUPPORTED, owner.ahListener);
        }
        if (owner.externalLoadCallback != null) {
            owner.externalLoadCallback.onAdLoaded(interstitialAd);
            owner.onLoadCallbackNotified();
        }
        // The ad's current fullscreen callback is saved on the owner before attachCallback
        // replaces it, so events can still reach the publisher.
        owner.fullScreenCallback = interstitialAd.getFullScreenContentCallback();
        owner.attachCallback();
    }
}
