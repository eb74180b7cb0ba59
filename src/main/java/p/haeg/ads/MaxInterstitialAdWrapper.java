package p.haeg.ads;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mibefen.sdk.engine.AdBlockReason;
import com.mibefen.sdk.engine.AdSdk;
import com.mibefen.sdk.engine.adformat.AdFormat;
import com.mibefen.sdk.engine.adnetworks.inappbidding.InAppBidding;
import com.mibefen.sdk.engine.listeners.AHListener;
import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.adapter.listeners.MaxInterstitialAdapterListener;
import com.applovin.mediation.ads.MaxInterstitialAd;

import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Unit;

/**
 * Wraps a MAX interstitial. adListener sits between the SDK and the app's own listener, and
 * revenueListenerProxy sits between the SDK and the original revenue listener. The static
 * accessors give MaxInterstitialListener and the dispatchers access to this instance's state.
 */
public class MaxInterstitialAdWrapper extends AdAdapterBase<MaxInterstitialAd> {

    /**
     * isClosed and isDisplayed gate the close path in MaxInterstitialListener.onAdHidden. It runs only
     * after a display and at most once for each display. resetState clears both on every load.
     */
    public final AtomicBoolean isClosed = new AtomicBoolean(false);
    /**
     * Unlike the other flags, resetState never clears this one, so the revenue hook is attempted
     * at most once per instance.
     */
    public final AtomicBoolean isRevenueHooked = new AtomicBoolean(false);

    public final AtomicBoolean isDisplayed = new AtomicBoolean(false);
    public MaxAdRevenueListener revenueListener;

    public WeakReference<MaxAd> shownAdRef = null;

    public final MaxAdListener listener;
    public final MaxAdListener adListener = new MaxInterstitialListener(this);
    /**
     * Time of the last accepted click, starting at construction. A click within 200 ms of
     * construction is therefore dropped.
     */
    public long lastEventTime;
    /** The ad network adapter of the loaded ad (MaxInterstitialListener sets it once the ad has loaded). */
    public AdNetworkAdapter adAdapter;
    /** Holder told of an ad that was not verified; nothing sets one, so it stays null. */
    public AdIncidentReporter adHolder;

    /** No callback of this interstitial is held back (MaxInterstitialListener then waits 0 ms). */
    public final boolean shouldDelayCallbacks() {
        return false;
    }

    public MaxInterstitialAdWrapper(@NonNull MediationParams adData) {
        super(adData);
        // The listener from the params must be a MaxAdListener; a non-null listener of another
        // type throws ClassCastException here.
        this.listener = (MaxAdListener) adData.getAdListener();
        initialize();
        lastEventTime = System.currentTimeMillis();
    }

    public static InAppBidding getBidding(MaxInterstitialAdWrapper instance) {
        return instance.mediationParams.getInAppBidding();
    }

    public static AdLoadState getAdConfig(MaxInterstitialAdWrapper instance) {
        return instance.adStateHolder;
    }

    public static AdLoadState getAdSettings(MaxInterstitialAdWrapper instance) {
        return instance.adStateHolder;
    }

    public static AdNetworkAdapter getAdInstance(MaxInterstitialAdWrapper instance) {
        return instance.adAdapter;
    }

    public static AdLoadState getAdParams(MaxInterstitialAdWrapper instance) {
        return instance.adStateHolder;
    }

    public static WeakReference<MaxInterstitialAd> getAdRef(MaxInterstitialAdWrapper instance) {
        return instance.adRef;
    }

    public static AdNetworkAdapter getAdInstanceHolder(MaxInterstitialAdWrapper instance) {
        return instance.adAdapter;
    }

    public static MaxAdRevenueListener getRevenueListener(MaxInterstitialAdWrapper instance) {
        return instance.revenueListener;
    }

    public static AHListener getAhListener(MaxInterstitialAdWrapper instance) {
        return instance.ahListener;
    }

    public static AdIncidentReporter getAdHolder(MaxInterstitialAdWrapper instance) {
        return instance.adHolder;
    }

    public static void hookRevenue(MaxInterstitialAdWrapper instance) {
        instance.hookRevenueListener();
    }

    public static AtomicBoolean getDisplayedFlag(MaxInterstitialAdWrapper instance) {
        return instance.isDisplayed;
    }

    public static MaxAdListener getListener(MaxInterstitialAdWrapper instance) {
        return instance.listener;
    }

    public static void onAdLoadedInternal(MaxInterstitialAdWrapper instance) {
        instance.onLoadCallbackNotified();
    }

    public static AdIncidentReporter getAdHolderForLoad(MaxInterstitialAdWrapper instance) {
        return instance.adHolder;
    }

    public static AdIncidentReporter getAdHolderForShow(MaxInterstitialAdWrapper instance) {
        return instance.adHolder;
    }

    public static AdNetworkAdapter getAdInstanceForLoad(MaxInterstitialAdWrapper instance) {
        return instance.adAdapter;
    }

    public static WeakReference<MaxInterstitialAd> getAdRefForShow(MaxInterstitialAdWrapper instance) {
        return instance.adRef;
    }

    public static AdNetworkAdapter getAdInstanceForShow(MaxInterstitialAdWrapper instance) {
        return instance.adAdapter;
    }

    public static void onAdDisplayedInternal(MaxInterstitialAdWrapper instance) {
        instance.onShowCallbackNotified();
    }

    public static void onAdDismissedInternal(MaxInterstitialAdWrapper instance) {
        instance.onDismissCallbackNotified();
    }

    public static AtomicBoolean getClosedFlag(MaxInterstitialAdWrapper instance) {
        return instance.isClosed;
    }

    public static AdNetworkAdapter getAdInstanceForClose(MaxInterstitialAdWrapper instance) {
        return instance.adAdapter;
    }

    public static AdNetworkAdapter getAdCloseListener(MaxInterstitialAdWrapper instance) {
        return instance.adAdapter;
    }

    public static AdIncidentReporter getAdHolderForCheck(MaxInterstitialAdWrapper instance) {
        return instance.adHolder;
    }

    public static AdNetworkAdapter getAdInstanceForStop(MaxInterstitialAdWrapper instance) {
        return instance.adAdapter;
    }

    public static EventBus getEventTracker(MaxInterstitialAdWrapper instance) {
        return instance.eventTracker;
    }

    public static boolean isDelayed(MaxInterstitialAdWrapper instance) {
        return instance.shouldDelayCallbacks();
    }

    public static long getLastEventTime(MaxInterstitialAdWrapper instance) {
        return instance.lastEventTime;
    }

    public static AdNetworkAdapter getAdInstanceForReset(MaxInterstitialAdWrapper instance) {
        return instance.adAdapter;
    }

    public static AdNetworkAdapter getAdInstanceForSwap(MaxInterstitialAdWrapper instance) {
        return instance.adAdapter;
    }

    public static void onAdDisplayFailedInternal(MaxInterstitialAdWrapper instance) {
        instance.onShowFailed();
    }

    public static void onAdHiddenInternal(MaxInterstitialAdWrapper instance) {
        instance.onDismissCallbackNotified();
    }

    public static void onAdLoadedNotified(MaxInterstitialAdWrapper instance) {
        instance.onLoadCallbackNotified();
    }

    public static WeakReference<MaxInterstitialAd> getAdRefForReport(MaxInterstitialAdWrapper instance) {
        return instance.adRef;
    }

    public static WeakReference<MaxInterstitialAd> getAdRefForNotVerified(MaxInterstitialAdWrapper instance) {
        return instance.adRef;
    }

    public static WeakReference<MaxInterstitialAd> getAdRefForReportCheck(MaxInterstitialAdWrapper instance) {
        return instance.adRef;
    }

    public static WeakReference<MaxInterstitialAd> getAdRefForReportInfo(MaxInterstitialAdWrapper instance) {
        return instance.adRef;
    }

    public static EventBus getEventTrackerForCheck(MaxInterstitialAdWrapper instance) {
        return instance.eventTracker;
    }

    public static EventBus getEventTrackerForRevenue(MaxInterstitialAdWrapper instance) {
        return instance.eventTracker;
    }

    public static long setLastEventTime(MaxInterstitialAdWrapper instance, long lastEventTime) {
        instance.lastEventTime = lastEventTime;
        return lastEventTime;
    }

    public static void loadAdInternal(MaxInterstitialAdWrapper instance, Object ad, MediatorExtraData adInfo, String adapterClass) {
        instance.startTracking(ad, adInfo, adapterClass);
    }

    public static boolean canShowAd(MaxInterstitialAdWrapper instance, AdLoadState adSettings, AdFormat adFormat) {
        return instance.isAdValid(adSettings, adFormat);
    }

    public static AdNetworkAdapter setAdInstance(MaxInterstitialAdWrapper instance, AdNetworkAdapter adAdapter) {
        instance.adAdapter = adAdapter;
        return adAdapter;
    }

    public static WeakReference<MaxAd> setShownRef(MaxInterstitialAdWrapper instance, WeakReference<MaxAd> shownAdRef) {
        instance.shownAdRef = shownAdRef;
        return shownAdRef;
    }


    @Override
    public void resetState(){
        super.resetState();
        if (adRef != null) {
            adRef.get();
        }
        isClosed.set(false);
        isDisplayed.set(false);

        // Dropping the shown ad means notifyAdHidden cannot replay a hidden event for the previous
        // load's ad.
        if (shownAdRef != null){
            shownAdRef.clear();
        }
        shownAdRef = null;
    }

    @Override
    public void onStartInternal() {
    }

    @Override
    public void onStopInternal() {
    }


    /**
     * Fires hidden through our own listener only if this load reached display and the shown ad is
     * still reachable; otherwise it does nothing.
     */
    public final void notifyAdHidden() {
        if (isDisplayed.get()) {
            if (shownAdRef != null && shownAdRef.get() != null) {
                adListener.onAdHidden(shownAdRef.get());
            }
        }
    }

    public final void hookRevenueListener() {
        if (!isRevenueHooked.get()) {
            // The flag is set only once the ad object exists, so a call made before that leaves
            // the hook for a later call. If the internal class is missing, the flag still ends up
            // true and no hook is made.
            if (adRef != null && adRef.get() != null) {
                isRevenueHooked.set(true);
                if (ClassChecker.isAvailable("com.applovin.impl.mediation.ads.MaxFullscreenAdImpl")) {
                    MaxFullscreenAdImpl maxFullscreenAdImpl = AdObjectFactory.findObjectByType(MaxFullscreenAdImpl.class, adRef.get(), 0);
                    if (maxFullscreenAdImpl != null) {
                        // Saves the listener already on the internal object so the proxy can keep
                        // forwarding to it. The proxy is then set on both the public ad and the
                        // internal object.
                        this.revenueListener = ReflectionUtils.getFieldValue(maxFullscreenAdImpl, "revenueListener", 1, MaxAdRevenueListener.class);
                        adRef.get().setRevenueListener(revenueListenerProxy);
                        maxFullscreenAdImpl.setRevenueListener(revenueListenerProxy);
                    }
                }
            }
        }
    }

    /**
     * Runs before a forced close, which is registered below for both the time limit and the click
     * threshold.
     */
    public final Unit onBeforeForceClose(@Nullable Object event) {
        AdUnitHelper.instance.closeAd(adRef.get(), 0);
        return Unit.INSTANCE;
    }

    /**
     * Posts the extracted revenue to the event tracker first, then forwards to the saved original
     * listener. Either step is skipped when its target is null.
     */
    public final MaxAdRevenueListener revenueListenerProxy = new MaxAdRevenueListener() {
        @Override
        public void onAdRevenuePaid(@NonNull MaxAd ad) {
            if (getEventTrackerForCheck(MaxInterstitialAdWrapper.this) != null) {
                getEventTrackerForRevenue(MaxInterstitialAdWrapper.this).post(EventType.ON_REVENUE_EXTRACTED, AdUnitHelper.instance.getRevenueInfo(ad));
            }
            if (getRevenueListener(MaxInterstitialAdWrapper.this) != null) {
                getRevenueListener(MaxInterstitialAdWrapper.this).onAdRevenuePaid(ad);
            }
        }
    };


    @NonNull
    public MediatorExtraData createAdInfo(@NonNull MaxInterstitialAd adObject, String adSource, Object adListener) {
        // Side effect: overwrites the adUnitId field with the ad's own unit id.
        adUnitId = adObject.getAdUnitId();
        return new MediatorExtraData(AdSdk.MAX, adObject, AdFormat.INTERSTITIAL, adUnitId);
    }

    @Override
    public void registerEvents() {
        // Both force-close events go to the same kind of dispatcher with the same selector, so
        // they end in the same handling.
        eventListeners.add(new EventBusListener(EventType.BEFORE_AD_FORCE_CLOSED_TIME_LIMIT, new FunctionCallbackDispatcher(this, 1)));
        eventListeners.add(new EventBusListener(EventType.BEFORE_AD_FORCE_CLOSED_CLICK_THRESHOLD, new FunctionCallbackDispatcher(this, 1)));
    }

    @Override
    public @Nullable Object getLoadCallbackValue() {
        return adListener;
    }

    @Override
    public Unit onAdBlocked(@Nullable AdBlockReason[] reasonsSequential) {

        super.onAdBlocked(reasonsSequential);
        // After the base handling, this tells the adapter listener the interstitial was hidden,
        // stops adAdapter, then sends hidden through our own listener. All of it is skipped when
        // the adapter listener class is absent at runtime.
        if (ClassChecker.isAvailable("com.applovin.mediation.adapter.listeners.MaxInterstitialAdapterListener")) {
            MaxInterstitialAdapterListener maxInterstitialAdapterListener = AdObjectFactory.extractObject(RefId.APPLOVIN_INTERSTITIAL_ADAPTER_LISTENER, MaxInterstitialAdapterListener.class, adRef.get(), 4);
            if (maxInterstitialAdapterListener != null) {
                maxInterstitialAdapterListener.onInterstitialAdHidden();
            }
            if (adAdapter != null){
                adAdapter.release();
            }

            notifyAdHidden();
        }
        return Unit.INSTANCE;
    }
}
