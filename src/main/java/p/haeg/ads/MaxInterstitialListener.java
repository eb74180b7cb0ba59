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

/**
 * Receives MAX callbacks in place of the app's listener and forwards them to it after its own
 * bookkeeping. Every forward is skipped when the app listener is null.
 */
public class MaxInterstitialListener implements MaxAdListener {


    public final MaxInterstitialAdWrapper owner;

    public MaxInterstitialListener(MaxInterstitialAdWrapper owner) {
        this.owner = owner;
    }

    public static void callReportAdRevenue(MaxInterstitialListener listener, MaxAd ad) {
        listener.reportAdRevenue(ad);
    }

    public static Unit callPostAdDelayed(MaxInterstitialListener listener, MaxAd ad) {
        return listener.postAdDelayed(ad);
    }

    public static void callScheduleReport(MaxInterstitialListener listener, MaxAd ad, Object waitHandle) {
        listener.scheduleReport(ad, waitHandle);
    }

    public static void callNotifyAdHidden(MaxInterstitialListener listener, MaxAd ad) {
        listener.notifyAdHidden(ad);
    }

    public static void callNotifyAdLoaded(MaxInterstitialListener listener, MaxAd ad) {
        listener.notifyAdLoaded(ad);
    }

    @Override
    public void onAdClicked(@NonNull MaxAd ad) {
        long currentTime = System.currentTimeMillis();
        // Clicks closer than 200 ms to the previous one are ignored
        if (currentTime - MaxInterstitialAdWrapper.getLastEventTime(owner) >= 200L) {
            // The window is measured from the last accepted click. For example, after a click
            // accepted at 1000 ms, a click at 1150 ms is dropped and one at 1250 ms is accepted.
            MaxInterstitialAdWrapper.setLastEventTime(owner, currentTime);
            if (MaxInterstitialAdWrapper.getAdInstanceForReset(owner) != null){
                MaxInterstitialAdWrapper.getAdInstanceForSwap(owner).onAdClicked();
            }
            if (MaxInterstitialAdWrapper.getListener(owner) != null) {
                MaxInterstitialAdWrapper.getListener(owner).onAdClicked(ad);
            }
        }
    }



    @Override
    public void onAdDisplayFailed(@NonNull MaxAd ad, @NonNull MaxError error) {
        if (MaxInterstitialAdWrapper.getListener(owner) != null) {
            MaxInterstitialAdWrapper.getListener(owner).onAdDisplayFailed(ad, error);
        }
        MaxInterstitialAdWrapper.onAdDisplayFailedInternal(owner);
    }

    @Override
    public void onAdDisplayed(@NonNull MaxAd ad) {
        // The shown ad and the displayed flag are recorded first, so a later onAdHidden passes its
        // displayed check.
        MaxInterstitialAdWrapper.setShownRef(owner, new WeakReference<>(ad));
        MaxInterstitialAdWrapper.getDisplayedFlag(owner).set(true);
        if (MaxInterstitialAdWrapper.getAdHolderForLoad(owner) != null){
            MaxInterstitialAdWrapper.getAdHolderForShow(owner).stop();
        }
        if (MaxInterstitialAdWrapper.getAdInstanceForLoad(owner) != null){
            MaxInterstitialAdWrapper.getAdInstanceForShow(owner).notifyAdObject(MaxInterstitialAdWrapper.getAdRefForShow(owner).get());
        }
        if (MaxInterstitialAdWrapper.getListener(owner) != null) {
            MaxInterstitialAdWrapper.getListener(owner).onAdDisplayed(ad);
            // The internal display handling runs only when an app listener is set.
            MaxInterstitialAdWrapper.onAdDisplayedInternal(owner);
        }
    }
    @Override
    public void onAdHidden(@NonNull MaxAd ad) {
        DirectMediationAdNotVerifyReason directMediationAdNotVerifyReason = SdkManager.instance.getNotVerifyReason();
        // With a not-verify reason, hidden goes straight to the app. Otherwise the close
        // bookkeeping below runs.
        if (directMediationAdNotVerifyReason != null) {
            if (MaxInterstitialAdWrapper.getListener(owner) != null) {
                MaxInterstitialAdWrapper.getListener(owner).onAdHidden(ad);
                MaxInterstitialAdWrapper.onAdDismissedInternal(owner);
            }
        } else {
            // Only the first hidden after a display gets through. Later ones are dropped until
            // resetState runs on the next load.
            if (MaxInterstitialAdWrapper.getDisplayedFlag(owner).get() && !MaxInterstitialAdWrapper.getClosedFlag(owner).get()) {
                MaxInterstitialAdWrapper.getClosedFlag(owner).set(true);
                if (MaxInterstitialAdWrapper.getAdInstanceForClose(owner) != null) {
                    MaxInterstitialAdWrapper.getAdCloseListener(owner).onAdClosed();
                    MaxInterstitialAdWrapper.getAdInstanceForStop(owner).release();
                }
                // The app is not told of the close here. That is handed to the event tracker
                // together with these event types.
                MaxInterstitialAdWrapper.getEventTracker(owner).whenIdle(new EventType[]{
                        EventType.ON_FULLSCREEN_AD_EXCEEDED_LIMIT_DURATION,
                        EventType.ON_FULLSCREEN_AD_EXCEEDED_CLICK_THRESHOLD,
                        EventType.ON_AD_BLOCKED,
                        EventType.ON_AD_CLOSED
                }, new com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.webview.h(15, this, ad));
            }
        }
    }

    @Override
    public void onAdLoadFailed(@NonNull String adUnitId, @NonNull MaxError error) {
        if (MaxInterstitialAdWrapper.getListener(owner) != null) {
            MaxInterstitialAdWrapper.getListener(owner).onAdLoadFailed(adUnitId, error);
        }
    }

    @Override
    public void onAdLoaded(@NonNull MaxAd ad) {
        // Per-display state is cleared first, so flags from the previous ad cannot affect this
        // load.
        owner.resetState();
        DirectMediationAdNotVerifyReason directMediationAdNotVerifyReason = SdkManager.instance.getNotVerifyReason();
        // Not verified: the load goes to the app at once and the holder gets the reason. There is
        // no revenue hook and no report.
        if (directMediationAdNotVerifyReason != null) {
            if (MaxInterstitialAdWrapper.getListener(owner) != null) {
                MaxInterstitialAdWrapper.getListener(owner).onAdLoaded(ad);
                MaxInterstitialAdWrapper.onAdLoadedInternal(owner);
            }
            if (MaxInterstitialAdWrapper.getAdHolderForCheck(owner) != null) {
                MaxInterstitialAdWrapper.getAdHolder(owner).onAdNotVerified(MaxInterstitialAdWrapper.getAdRefForNotVerified(owner) != null ? MaxInterstitialAdWrapper.getAdRef(owner).get() : null, AdFormat.INTERSTITIAL, AdSdk.NONE, ad.getAdUnitId(), directMediationAdNotVerifyReason, MaxInterstitialAdWrapper.getAhListener(owner));
            }
        } else {
            // The revenue proxy is installed before the scheduled work runs.
            MaxInterstitialAdWrapper.hookRevenue(owner);
            SingleThreadScheduler.getInstance().schedule(new AdTask(() -> reportAdRevenue(ad)), new VideoCallbackDispatcher(1, this, ad));
        }
    }
    private void scheduleReport(MaxAd ad, Object waitHandle) {
        ClassChecker.postSafely(new MaxAdLoadedTask(this, ad, 1));
    }

    private Unit postAdDelayed(MaxAd ad) {
        ClassChecker.postSafelyDelayed(new MaxAdLoadedTask(this, ad, 0), getDelayMillis());
        return Unit.INSTANCE;
    }
    private void reportAdRevenue(MaxAd ad) {
        // Nothing is reported once the ad object has been collected.
        if (MaxInterstitialAdWrapper.getAdRefForReport(owner) != null && MaxInterstitialAdWrapper.getAdRefForReportCheck(owner).get() != null) {
            MediatorExtraData mediatorExtraData = owner.createAdInfo(MaxInterstitialAdWrapper.getAdRefForReportInfo(owner).get(), null, null);
            mediatorExtraData.setCreativeId(ad.getCreativeId());
            mediatorExtraData.setNetworkPlacement(ad.getNetworkPlacement());
            mediatorExtraData.setMetadata(AdUnitHelper.instance.getNetworkInfo(ad));
            mediatorExtraData.setRevenueInfo(AdUnitHelper.instance.getRevenueInfo(ad));
            String adapterClass;
            if (MaxInterstitialAdWrapper.getBidding(owner) != null) {
                // With in-app bidding, the adapter class from extras wins and a null falls back to
                // the ad's adapter class. Missing extras give an empty string, which is kept.
                adapterClass = mediatorExtraData.getExtras() != null ? mediatorExtraData.getExtras()
                        .getString("adapter_class")
                        : "";
                adapterClass = adapterClass != null ? adapterClass : AdUnitHelper.instance.getAdapterClass(ad);
            } else {
                adapterClass = AdUnitHelper.instance.getAdapterClass(ad);
            }
            MaxInterstitialAdWrapper.loadAdInternal(owner, ad, mediatorExtraData, adapterClass);
            // When the ad is not handled, the adapter from settings replaces adAdapter and is told
            // the ad object loaded.
            if (!MaxInterstitialAdWrapper.canShowAd(owner, MaxInterstitialAdWrapper.getAdConfig(owner), AdFormat.INTERSTITIAL)) {
                MaxInterstitialAdWrapper.setAdInstance(owner, MaxInterstitialAdWrapper.getAdSettings(owner).getAdapter2());
                if (MaxInterstitialAdWrapper.getAdInstance(owner) != null) {
                    MaxInterstitialAdWrapper.getAdInstanceHolder(owner).onAdLoaded(MaxInterstitialAdWrapper.getAdParams(owner).getAdObject());
                }
            }
        }
    }
    private void notifyAdHidden(MaxAd ad) {
        if (MaxInterstitialAdWrapper.getListener(owner) != null) {
            MaxInterstitialAdWrapper.getListener(owner).onAdHidden(ad);
            MaxInterstitialAdWrapper.onAdHiddenInternal(owner);
        }
    }

    private void notifyAdLoaded(MaxAd ad) {
        if (MaxInterstitialAdWrapper.getListener(owner) != null) {
            MaxInterstitialAdWrapper.getListener(owner).onAdLoaded(ad);
            MaxInterstitialAdWrapper.onAdLoadedNotified(owner);
        }
    }
    public final long getDelayMillis() {
        // 1000 ms when callbacks are delayed, otherwise 0.
        return MaxInterstitialAdWrapper.isDelayed(owner) ? TimeUnit.SECONDS.toMillis(1) : 0L;
    }
}
