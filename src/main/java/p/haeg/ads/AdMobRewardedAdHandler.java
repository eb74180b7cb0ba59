/*
 * Places itself between the AdMob SDK and the app for a rewarded ad. The app's own
 * RewardedAdLoadCallback is taken from the mediation params and kept in loadCallback, while
 * getLoadCallback and getAdListener hand out the internal RewardedLoadListener instead. Once a
 * load has been tracked, the ad's existing full-screen callback is saved in fullScreenCallback and
 * replaced by the internal FullScreenListener, which relays events on. The dismissed flag is
 * shared with both listeners. release puts the saved callback back before it drops every
 * reference.
 */
package p.haeg.ads;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mibefen.sdk.engine.AdSdk;
import com.mibefen.sdk.engine.adformat.AdFormat;
import com.mibefen.sdk.engine.mediators.admob.rewarded.AHAdMobRewardedAd;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import java.util.concurrent.atomic.AtomicBoolean;

public class AdMobRewardedAdHandler extends AdAdapterBase<AHAdMobRewardedAd> {

    /**
     * Set by FullScreenListener on the first dismissal and cleared by
     * RewardedLoadListener.onAdLoaded and by release, so repeated dismiss calls for one loaded ad
     * are dropped.
     */
    public final AtomicBoolean dismissed = new AtomicBoolean(false);
    /**
     * The callback the app had set on the RewardedAd, captured in applyLoadedAd; events are
     * relayed to it, and release puts it back on the ad.
     */
    public FullScreenContentCallback fullScreenCallback;
    public AdMobRewardedConfig rewardedAdapter;
    /**
     * Created by trackPaidEvents; releasePendingLoad cancels it and sets it to null.
     */
    public AdTimeoutTask pendingLoad = null;
    public RewardedAdLoadCallback loadListener = new RewardedLoadListener(this);
    public FullScreenContentCallback fullScreenListener = new FullScreenListener(this);
    /**
     * After release this is null, so load results that arrive later are not forwarded to the app.
     */
    public RewardedAdLoadCallback loadCallback;

    public AdMobRewardedAdHandler(@NonNull MediationParams params) {
        super(params);
        initAdapter();
        // The cast requires the original callback in params to be a RewardedAdLoadCallback; any
        // other type throws ClassCastException here.
        loadCallback = (RewardedAdLoadCallback) params.getOriginalCallback();
        initialize();
    }

    @Override
    public void prepare() {

    }

    /**
     * Goes through the same path as a dismissal reported by AdMob, so the dismissed flag stops a
     * second close if AdMob reports one as well.
     */
    private void notifyDismissed() {
        fullScreenListener.onAdDismissedFullScreenContent();
    }

    @Override
    public void attachFullScreenCallback() {
        // adObject is only set once handleLoadedAd has obtained a tracking adapter; without it, or
        // without the loaded ad, the ad keeps the app's callback.
        if (adObjectRef.get() != null && adObjectRef.get().getAdMobRewardedAd() != null && adObject != null) {
            adObjectRef.get().getAdMobRewardedAd().setFullScreenContentCallback(fullScreenListener);
        }
    }

    public final void releasePendingLoad() {
        if (pendingLoad != null) {
            pendingLoad.cancel();
            pendingLoad = null;
        }
    }

    /**
     * The cast throws if the registry returns a config of another type; refresh calls this again
     * to pick up the current config.
     */
    public final void initAdapter() {
        rewardedAdapter = (AdMobRewardedConfig) AdRegistry.getInstance().getConfig(AdSdk.ADMOB, AdFormat.REWARDED);
    }

    @Override
    public void refresh() {
        super.refresh();
        initAdapter();
    }

    @Nullable
    @Override
    public Object getLoadCallback() {
        return loadListener;
    }

    // An ad blocked while on display is treated as dismissed.
    @Override
    public void registerBlockingListener() {
        EventSubscription<Boolean> listener = new EventSubscription<Boolean>(EventType.ON_AD_BLOCKING_ON_DISPLAY, this::runSafely);
        eventListeners.add(listener);
    }

    /**
     * The boolean from the event is not consulted; any exception from the dismissal path is logged
     * instead of being passed back to the event dispatcher.
     */
    public final kotlin.Unit runSafely(boolean value) {
        try {
            ClassChecker.run(this::notifyDismissed);
        } catch (Exception e) {
            Logger.log(e);
        }
        return kotlin.Unit.INSTANCE;
    }

    @Nullable
    @Override
    public Object getAdListener() {
        return getLoadCallback();
    }

    @Override
    public void release() {
        // The app's callback goes back onto the ad before the fields below are set to null, so
        // later events reach the app directly.
        if (adObjectRef.get() != null && adObjectRef.get().getAdMobRewardedAd() != null && adObject != null) {
            adObjectRef.get().getAdMobRewardedAd().setFullScreenContentCallback(fullScreenCallback);
        }
        fullScreenCallback = null;
        loadListener = null;
        fullScreenListener = null;
        loadCallback = null;
        dismissed.set(false);
        releasePendingLoad();
        super.release();
    }

    /**
     * Gives the loaded ad to the app first, then stores it on the wrapper. Both the tracked path
     * (applyLoadedAd) and the untracked path in RewardedLoadListener.onAdLoaded call this.
     */
    public final void handleRewardedAd(@NonNull RewardedAd ad) {
        if (loadCallback != null) {
            loadCallback.onAdLoaded(ad);
            onLoadCallbackNotified();
        }
        if (adObjectRef.get() != null) {
            adObjectRef.get().setRewardedAd(ad);
        }
    }

    @NonNull
    public MediatorExtraData createMediatorExtraData(AHAdMobRewardedAd adObject, String adUnitId, Object customCtx) {
        RewardedAd rewardedAd = adObject.getAdMobRewardedAd();
        // When the wrapper holds no AdMob ad, the adUnitId field keeps its earlier value.
        if (rewardedAd != null) {
            this.adUnitId = rewardedAd.getAdUnitId();
        }
        return new MediatorExtraData(AdSdk.ADMOB, rewardedAd, AdFormat.REWARDED, this.adUnitId);
    }
}
