/*
 * Takes AdMob's rewarded load results in place of the app's callback. A failure goes straight to
 * the app. On success, when the ad wrapper exists and SdkManager reports no reason for skipping
 * verification, it picks a mediation adapter name and runs the tracking work on the single-thread
 * scheduler. When that finishes it posts back to give the ad to the app, start paid-event tracking
 * and swap in the full-screen listener. Otherwise the ad goes to the app directly, and any
 * verification reason is reported to the incident reporter.
 */
package p.haeg.ads;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.mibefen.sdk.adapter.DirectMediationAdNotVerifyReason;
import com.mibefen.sdk.engine.AdSdk;
import com.mibefen.sdk.engine.adformat.AdFormat;
import com.google.android.gms.ads.AdapterResponseInfo;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

public class RewardedLoadListener extends RewardedAdLoadCallback {

    private final AdMobRewardedAdHandler outer;

    public RewardedLoadListener(AdMobRewardedAdHandler outer) {
        this.outer = outer;
    }

    @Override
    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
        super.onAdFailedToLoad(loadAdError);
        if (outer.loadCallback != null) {
            outer.loadCallback.onAdFailedToLoad(loadAdError);
        }
    }

    /**
     * Runs on the scheduler. It builds the extra data, records the response and the ad, and
     * registers them. Unless shouldSkipAd says otherwise, it takes the tracking adapter from
     * adapterBase and reports the load to it. Nothing happens if the wrapper has been cleared.
     */
    private void handleLoadedAd(RewardedAd rewardedAd, String mediationAdapterClassName) {
        if (outer.adObjectRef != null && outer.adObjectRef.get() != null) {
            MediatorExtraData mediatorExtraData = outer.createMediatorExtraData(outer.adObjectRef.get(), null, null);
            AdTracker.trackResponse(rewardedAd.getResponseInfo(), mediatorExtraData);
            AdTracker.trackAd(rewardedAd, mediatorExtraData, mediationAdapterClassName);
            outer.registerAd(outer.adObjectRef.get().getAdMobRewardedAd(), mediatorExtraData, mediationAdapterClassName);
            if (!outer.shouldSkipAd(outer.adapterBase, AdFormat.REWARDED)) {
                outer.adObject = outer.adapterBase.getAdapter();
                if (outer.adObject != null) {
                    outer.adObject.onAdLoaded(outer.adapterBase.getAdObject());
                }
            }
        }
    }

    @Override
    public void onAdLoaded(@NonNull final RewardedAd rewardedAd) {
        super.onAdLoaded(rewardedAd);
        // Resetting the flag lets this new ad's dismissal be handled even when an earlier ad was
        // already dismissed.
        outer.dismissed.set(false);
        outer.onLoadSucceeded();
        DirectMediationAdNotVerifyReason reason = SdkManager.instance.getNotVerifyReason();
        if (outer.adObjectRef != null && outer.adObjectRef.get() != null && reason == null) {
            outer.adObjectRef.get().setRewardedAd(rewardedAd);
            String mediationAdapterClassName = null;
            // For example, if the first response has an error and the second has no error and a
            // non-empty class name, the second's name is used. If no response qualifies, the AdMob
            // SDK name is used below.
            for (AdapterResponseInfo adapterInfo : rewardedAd.getResponseInfo().getAdapterResponses()) {
                if (adapterInfo.getAdError() == null && !TextUtils.isEmpty(adapterInfo.getAdapterClassName())) {
                    mediationAdapterClassName = adapterInfo.getAdapterClassName();
                    break;
                }
            }
            if (mediationAdapterClassName == null) {
                mediationAdapterClassName = AdSdk.ADMOB.getName();
            }
            // Lambdas can only capture effectively final locals, hence the copy.
            String finalMediationAdapterClassName = mediationAdapterClassName;
            // The app's load callback is not called here; it gets the ad only after the tracking
            // task completes and applyLoadedAd has been posted.
            SingleThreadScheduler.getInstance()
                    .schedule(new AdTask(() -> handleLoadedAd(rewardedAd, finalMediationAdapterClassName)),
                            result -> onTaskCompleted(rewardedAd, result));
        } else {
            // Reached when the wrapper is gone or verification is skipped; the app still gets the
            // ad, but without tracking or the full-screen listener swap.
            outer.handleRewardedAd(rewardedAd);
            if (reason != null) {
                if (outer.incidentReporter != null) {
                    outer.incidentReporter.onAdNotVerified(outer.adObjectRef != null ?
                            outer.adObjectRef.get() : null, AdFormat.REWARDED, AdSdk.NONE, rewardedAd.getAdUnitId(),
                            reason, outer.ahListener);
                }
            }
        }
    }

    public final void trackPaidEvents(RewardedAd rewardedAd) {
        // The task is given a getter for the ad's current paid listener and a setter that installs
        // one. It is stored in pendingLoad so release can cancel it.
        outer.pendingLoad = new AdTimeoutTask(rewardedAd::getOnPaidEventListener,
                listener -> setPaidEventListener(rewardedAd, listener), outer.coroutineScope, outer.eventBus, null);
    }

    private void onTaskCompleted(RewardedAd rewardedAd, Object result) {
        // The task's result does not affect what happens next; applying the ad is handed to
        // ClassChecker.post.
        ClassChecker.post(() -> applyLoadedAd(rewardedAd));
    }

    private void applyLoadedAd(RewardedAd rewardedAd) {
        outer.handleRewardedAd(rewardedAd);
        trackPaidEvents(rewardedAd);
        // The app's callback must be read before attachFullScreenCallback replaces it; in the
        // other order the internal listener would be saved as the app's callback.
        outer.fullScreenCallback = rewardedAd.getFullScreenContentCallback();
        outer.attachFullScreenCallback();
    }

    // Reached from the task classes outside this class (AdTaskRunner 1, VideoCallbackDispatcher).
    public static void relayAdLoaded(RewardedLoadListener listener, RewardedAd rewardedAd) {
        listener.applyLoadedAd(rewardedAd);
    }

    /**
     * A static entry point into onTaskCompleted for callers outside this class.
     */
    public static void deliverAdLoaded(RewardedLoadListener listener, RewardedAd rewardedAd, Object result) {
        listener.onTaskCompleted(rewardedAd, result);
    }

    /**
     * Returns Unit so it can serve as the setter function passed to AdTimeoutTask.
     */
    public static kotlin.Unit setPaidEventListener(RewardedAd rewardedAd, OnPaidEventListener listener) {
        rewardedAd.setOnPaidEventListener(listener);
        return kotlin.Unit.INSTANCE;
    }
}
