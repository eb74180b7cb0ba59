/*
 * Receives AppLovin MAX interstitial callbacks for one AppLovinInterstitialAd2. It updates that
 * owner's shared flags, adapter and weak references, and forwards each event to the outer listener
 * the owner holds. Loads and hides take one of two paths. With a not-verify reason from SdkManager
 * they go straight to the outer listener. Without one, a load hooks the revenue listener and
 * schedules reportAdRevenue, and a hide is handled once per display. onAdLoaded starts with
 * resetState, which clears the flags that onAdDisplayed and onAdHidden later set.
 */
package p.haeg.ads;

import androidx.annotation.NonNull;

import com.mibefen.sdk.adapter.DirectMediationAdNotVerifyReason;
import com.mibefen.sdk.engine.AdSdk;
import com.mibefen.sdk.engine.adformat.AdFormat;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;

import java.lang.ref.WeakReference;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;

public class AdEventListener2 implements MaxAdListener {


    /**
     * Every callback reads and writes this interstitial's state through its static accessors.
     */
    public final AppLovinInterstitialAd2 owner;

    public AdEventListener2(AppLovinInterstitialAd2 owner) {
        this.owner = owner;
    }

    /**
     * Static bridges that let code outside this class run the private methods below for a given
     * listener and ad.
     */
    public static void callReportAdRevenue(AdEventListener2 listener, MaxAd ad) {
        listener.reportAdRevenue(ad);
    }

    public static Unit callPostAdDelayed(AdEventListener2 listener, MaxAd ad) {
        return listener.postAdDelayed(ad);
    }

    public static void callScheduleReport(AdEventListener2 listener, MaxAd ad, Object waitHandle) {
        listener.scheduleReport(ad, waitHandle);
    }

    public static void callNotifyAdHidden(AdEventListener2 listener, MaxAd ad) {
        listener.notifyAdHidden(ad);
    }

    public static void callNotifyAdLoaded(AdEventListener2 listener, MaxAd ad) {
        listener.notifyAdLoaded(ad);
    }

    @Override
    public void onAdClicked(@NonNull MaxAd ad) {
        // Example: with lastEventTime 1000, a click at 1150 differs by 150, so it is dropped and
        // the time stays 1000; a click at 1250 differs by 250 and passes. The owner sets the time
        // at construction, so a click within 200 ms of that is dropped too.
        long currentTime = System.currentTimeMillis();
        // Clicks closer than 200 ms to the previous one are ignored
        if (currentTime - AppLovinInterstitialAd2.getLastEventTime(owner) >= 200L) {
            AppLovinInterstitialAd2.setLastEventTime(owner, currentTime);
            if (AppLovinInterstitialAd2.getAdInstanceForReset(owner) != null){
                AppLovinInterstitialAd2.getAdInstanceForSwap(owner).onAdClicked();
            }
            if (AppLovinInterstitialAd2.getListener(owner) != null) {
                AppLovinInterstitialAd2.getListener(owner).onAdClicked(ad);
            }
        }
    }



    @Override
    public void onAdDisplayFailed(@NonNull MaxAd ad, @NonNull MaxError error) {
        if (AppLovinInterstitialAd2.getListener(owner) != null) {
            AppLovinInterstitialAd2.getListener(owner).onAdDisplayFailed(ad, error);
        }
        AppLovinInterstitialAd2.onAdDisplayFailedInternal(owner);
    }

    @Override
    public void onAdDisplayed(@NonNull MaxAd ad) {
        // Kept weakly so notifyAdHidden can replay a hide for this ad without keeping the ad
        // alive.
        AppLovinInterstitialAd2.setShownRef(owner, new WeakReference<>(ad));
        AppLovinInterstitialAd2.getDisplayedFlag(owner).set(true);
        if (AppLovinInterstitialAd2.getAdHolderForLoad(owner) != null){
            AppLovinInterstitialAd2.getAdHolderForShow(owner).stop();
        }
        if (AppLovinInterstitialAd2.getAdInstanceForLoad(owner) != null){
            AppLovinInterstitialAd2.getAdInstanceForShow(owner).notifyAdObject(AppLovinInterstitialAd2.getAdRefForShow(owner).get());
        }
        if (AppLovinInterstitialAd2.getListener(owner) != null) {
            AppLovinInterstitialAd2.getListener(owner).onAdDisplayed(ad);
            AppLovinInterstitialAd2.onAdDisplayedInternal(owner);
        }
    }
    @Override
    public void onAdHidden(@NonNull MaxAd ad) {
        DirectMediationAdNotVerifyReason directMediationAdNotVerifyReason = SdkManager.instance.getNotVerifyReason();
        if (directMediationAdNotVerifyReason != null) {
            if (AppLovinInterstitialAd2.getListener(owner) != null) {
                AppLovinInterstitialAd2.getListener(owner).onAdHidden(ad);
                AppLovinInterstitialAd2.onAdDismissedInternal(owner);
            }
        } else {
            // Only the first hide after a display passes. The closed flag is set before anything
            // else, so a repeat onAdHidden, such as one from notifyAdHidden during onAdBlocked,
            // does nothing until resetState runs on the next load.
            if (AppLovinInterstitialAd2.getDisplayedFlag(owner).get() && !AppLovinInterstitialAd2.getClosedFlag(owner).get()) {
                AppLovinInterstitialAd2.getClosedFlag(owner).set(true);
                if (AppLovinInterstitialAd2.getAdInstanceForClose(owner) != null) {
                    AppLovinInterstitialAd2.getAdCloseListener(owner).onAdClosed();
                    AppLovinInterstitialAd2.getAdInstanceForStop(owner).release();
                }
                // The outer listener is not called here. The tracker gets the four close-related
                // event types plus a task built from this listener and the ad, and the tracker
                // decides when that task runs.
                AppLovinInterstitialAd2.getEventTracker(owner).whenIdle(new EventType2[]{
                        EventType2.ON_FULLSCREEN_AD_EXCEEDED_LIMIT_DURATION,
                        EventType2.ON_FULLSCREEN_AD_EXCEEDED_CLICK_THRESHOLD,
                        EventType2.ON_AD_BLOCKED,
                        EventType2.ON_AD_CLOSED
                }, new com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.webview.h(15, this, ad));
            }
        }
    }

    @Override
    public void onAdLoadFailed(@NonNull String adUnitId, @NonNull MaxError error) {
        if (AppLovinInterstitialAd2.getListener(owner) != null) {
            AppLovinInterstitialAd2.getListener(owner).onAdLoadFailed(adUnitId, error);
        }
    }

    @Override
    public void onAdLoaded(@NonNull MaxAd ad) {
        // Clears the closed flag, the displayed flag and the shown-ad reference left from the
        // previous ad before this load is handled.
        owner.resetState();
        DirectMediationAdNotVerifyReason directMediationAdNotVerifyReason = SdkManager.instance.getNotVerifyReason();
        if (directMediationAdNotVerifyReason != null) {
            if (AppLovinInterstitialAd2.getListener(owner) != null) {
                AppLovinInterstitialAd2.getListener(owner).onAdLoaded(ad);
                AppLovinInterstitialAd2.onAdLoadedInternal(owner);
            }
            // The ad object passed is the live MaxInterstitialAd from the owner's weak reference,
            // or null when no reference is set.
            if (AppLovinInterstitialAd2.getAdHolderForCheck(owner) != null) {
                AppLovinInterstitialAd2.getAdHolder(owner).onAdNotVerified(AppLovinInterstitialAd2.getAdRefForNotVerified(owner) != null ? AppLovinInterstitialAd2.getAdRef(owner).get() : null, AdFormat.INTERSTITIAL, AdSdk.NONE, ad.getAdUnitId(), directMediationAdNotVerifyReason, AppLovinInterstitialAd2.getAhListener(owner));
            }
        } else {
            // This branch does not call the outer listener itself; the revenue hook is installed
            // before reportAdRevenue is handed to TaskScheduler2.
            AppLovinInterstitialAd2.hookRevenue(owner);
            TaskScheduler2.getInstance().schedule(new AdTask(() -> reportAdRevenue(ad)), new CallbackDispatcher2(1, this, ad));
        }
    }
    private void scheduleReport(MaxAd ad, Object waitHandle) {
        // The wait handle is not read, and the dispatcher is posted without delay.
        ClassChecker.postSafely(new CallbackDispatcher4(this, ad, 1));
    }

    private Unit postAdDelayed(MaxAd ad) {
        // getDelayMillis gives 0 ms for this owner, because shouldDelayCallbacks returns false.
        ClassChecker.postSafelyDelayed(new CallbackDispatcher4(this, ad, 0), getDelayMillis());
        return Unit.INSTANCE;
    }
    private void reportAdRevenue(MaxAd ad) {
        // Runs only while the owner still holds a live MaxInterstitialAd, because the ad info is
        // built from that object.
        if (AppLovinInterstitialAd2.getAdRefForReport(owner) != null && AppLovinInterstitialAd2.getAdRefForReportCheck(owner).get() != null) {
            MediatorExtraData mediatorExtraData = owner.createAdInfo(AppLovinInterstitialAd2.getAdRefForReportInfo(owner).get(), null, null);
            mediatorExtraData.setCreativeId(ad.getCreativeId());
            mediatorExtraData.setNetworkPlacement(ad.getNetworkPlacement());
            mediatorExtraData.setMetadata(AdUnitHelper.instance.getNetworkInfo(ad));
            mediatorExtraData.setRevenueInfo(AdUnitHelper.instance.getRevenueInfo(ad));
            String adapterClass;
            // With in-app bidding, the adapter class comes from the extras key "adapter_class".
            // Extras without that key give null, which falls back to the helper's value. Missing
            // extras give the empty string, which is kept.
            if (AppLovinInterstitialAd2.getBidding(owner) != null) {
                adapterClass = mediatorExtraData.getExtras() != null ? mediatorExtraData.getExtras()
                        .getString("adapter_class")
                        : "";
                adapterClass = adapterClass != null ? adapterClass : AdUnitHelper.instance.getAdapterClass(ad);
            } else {
                adapterClass = AdUnitHelper.instance.getAdapterClass(ad);
            }
            AppLovinInterstitialAd2.loadAdInternal(owner, ad, mediatorExtraData, adapterClass);
            // When isAdValid returns false, the load state's second adapter becomes the owner's
            // adAdapter and is given the loaded ad object.
            if (!AppLovinInterstitialAd2.canShowAd(owner, AppLovinInterstitialAd2.getAdConfig(owner), AdFormat.INTERSTITIAL)) {
                AppLovinInterstitialAd2.setAdInstance(owner, AppLovinInterstitialAd2.getAdSettings(owner).getAdapter2());
                if (AppLovinInterstitialAd2.getAdInstance(owner) != null) {
                    AppLovinInterstitialAd2.getAdInstanceHolder(owner).onAdLoaded(AppLovinInterstitialAd2.getAdParams(owner).getAdObject());
                }
            }
        }
    }
    private void notifyAdHidden(MaxAd ad) {
        // The owner's follow-up notification runs only when an outer listener is set.
        if (AppLovinInterstitialAd2.getListener(owner) != null) {
            AppLovinInterstitialAd2.getListener(owner).onAdHidden(ad);
            AppLovinInterstitialAd2.onAdHiddenInternal(owner);
        }
    }

    private void notifyAdLoaded(MaxAd ad) {
        if (AppLovinInterstitialAd2.getListener(owner) != null) {
            AppLovinInterstitialAd2.getListener(owner).onAdLoaded(ad);
            AppLovinInterstitialAd2.onAdLoadedNotified(owner);
        }
    }
    public final long getDelayMillis() {
        // Example: isDelayed true gives TimeUnit.SECONDS.toMillis(1) = 1000 ms; false gives 0.
        return AppLovinInterstitialAd2.isDelayed(owner) ? TimeUnit.SECONDS.toMillis(1) : 0L;
    }
}
