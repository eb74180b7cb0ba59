/*
 * Wraps one AppLovin MAX interstitial. It keeps the listener supplied in the mediation params,
 * returns its own AdEventListener2 from getLoadCallbackValue, and exposes its fields to that
 * listener through static accessors. The shared state is three atomic flags (displayed, closed,
 * revenue hooked), a weak reference to the shown ad, the last click time and the current network
 * adapter; resetState clears the per-ad part on each load. After a load, hookRevenueListener
 * reaches into the SDK's fullscreen implementation by reflection. It routes revenue through a
 * proxy that posts to the event tracker before calling the original listener. onAdBlocked can end
 * a shown ad by signalling a hide through the adapter listener and then through its own event
 * listener.
 */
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

public class AppLovinInterstitialAd2 extends AdAdapterBase<MaxInterstitialAd> {

    /**
     * Set by the first handled hide after a display and cleared by resetState, so one display is
     * never processed as closed twice.
     */
    public final AtomicBoolean isClosed = new AtomicBoolean(false);
    /**
     * Set before the reflection work in hookRevenueListener and never cleared by this class, so
     * the hook is tried at most once per instance.
     */
    public final AtomicBoolean isRevenueHooked = new AtomicBoolean(false);

    public final AtomicBoolean isDisplayed = new AtomicBoolean(false);
    /**
     * The listener found inside the SDK's fullscreen implementation. The proxy forwards to it so
     * the original revenue callbacks still arrive.
     */
    public MaxAdRevenueListener revenueListener;

    public WeakReference<MaxAd> shownAdRef = null;

    /**
     * Taken from the mediation params; the cast fails if that listener is not a MaxAdListener.
     */
    public final MaxAdListener listener;
    /**
     * Returned by getLoadCallbackValue; one per interstitial, bound to this instance.
     */
    public final MaxAdListener adListener = new AdEventListener2(this);
    /**
     * Time of the last accepted click in epoch milliseconds, used by the 200 ms click filter.
     */
    public long lastEventTime;
    /** The ad network adapter of the loaded ad (AdEventListener2 sets it once the ad has loaded). */
    public AdNetworkAdapter adAdapter;
    /** Holder told of an ad that was not verified; nothing sets one, so it stays null. */
    public AdIncidentReporter adHolder;

    /** No callback of this interstitial is held back (AdEventListener2 then waits 0 ms). */
    public final boolean shouldDelayCallbacks() {
        return false;
    }

    public AppLovinInterstitialAd2(@NonNull MediationParams adData) {
        super(adData);
        this.listener = (MaxAdListener) adData.getAdListener();
        initialize();
        // Starting at construction time means a click within 200 ms of construction is filtered
        // out.
        lastEventTime = System.currentTimeMillis();
    }

    /**
     * Several accessors read the same field under different names. Every getAdInstance variant and
     * getAdCloseListener return adAdapter, and every getAdHolder variant returns adHolder. Every
     * getAdRef variant returns adRef, and getAdConfig, getAdSettings and getAdParams all return
     * adStateHolder.
     */
    public static InAppBidding getBidding(AppLovinInterstitialAd2 instance) {
        return instance.mediationParams.getInAppBidding();
    }

    public static AdLoadState getAdConfig(AppLovinInterstitialAd2 instance) {
        return instance.adStateHolder;
    }

    public static AdLoadState getAdSettings(AppLovinInterstitialAd2 instance) {
        return instance.adStateHolder;
    }

    public static AdNetworkAdapter getAdInstance(AppLovinInterstitialAd2 instance) {
        return instance.adAdapter;
    }

    public static AdLoadState getAdParams(AppLovinInterstitialAd2 instance) {
        return instance.adStateHolder;
    }

    public static WeakReference<MaxInterstitialAd> getAdRef(AppLovinInterstitialAd2 instance) {
        return instance.adRef;
    }

    public static AdNetworkAdapter getAdInstanceHolder(AppLovinInterstitialAd2 instance) {
        return instance.adAdapter;
    }

    public static MaxAdRevenueListener getRevenueListener(AppLovinInterstitialAd2 instance) {
        return instance.revenueListener;
    }

    public static AHListener getAhListener(AppLovinInterstitialAd2 instance) {
        return instance.ahListener;
    }

    public static AdIncidentReporter getAdHolder(AppLovinInterstitialAd2 instance) {
        return instance.adHolder;
    }

    public static void hookRevenue(AppLovinInterstitialAd2 instance) {
        instance.hookRevenueListener();
    }

    public static AtomicBoolean getDisplayedFlag(AppLovinInterstitialAd2 instance) {
        return instance.isDisplayed;
    }

    public static MaxAdListener getListener(AppLovinInterstitialAd2 instance) {
        return instance.listener;
    }

    public static void onAdLoadedInternal(AppLovinInterstitialAd2 instance) {
        instance.onLoadCallbackNotified();
    }

    public static AdIncidentReporter getAdHolderForLoad(AppLovinInterstitialAd2 instance) {
        return instance.adHolder;
    }

    public static AdIncidentReporter getAdHolderForShow(AppLovinInterstitialAd2 instance) {
        return instance.adHolder;
    }

    public static AdNetworkAdapter getAdInstanceForLoad(AppLovinInterstitialAd2 instance) {
        return instance.adAdapter;
    }

    public static WeakReference<MaxInterstitialAd> getAdRefForShow(AppLovinInterstitialAd2 instance) {
        return instance.adRef;
    }

    public static AdNetworkAdapter getAdInstanceForShow(AppLovinInterstitialAd2 instance) {
        return instance.adAdapter;
    }

    public static void onAdDisplayedInternal(AppLovinInterstitialAd2 instance) {
        instance.onShowCallbackNotified();
    }

    public static void onAdDismissedInternal(AppLovinInterstitialAd2 instance) {
        instance.onDismissCallbackNotified();
    }

    public static AtomicBoolean getClosedFlag(AppLovinInterstitialAd2 instance) {
        return instance.isClosed;
    }

    public static AdNetworkAdapter getAdInstanceForClose(AppLovinInterstitialAd2 instance) {
        return instance.adAdapter;
    }

    public static AdNetworkAdapter getAdCloseListener(AppLovinInterstitialAd2 instance) {
        return instance.adAdapter;
    }

    public static AdIncidentReporter getAdHolderForCheck(AppLovinInterstitialAd2 instance) {
        return instance.adHolder;
    }

    public static AdNetworkAdapter getAdInstanceForStop(AppLovinInterstitialAd2 instance) {
        return instance.adAdapter;
    }

    public static EventBus getEventTracker(AppLovinInterstitialAd2 instance) {
        return instance.eventTracker;
    }

    public static boolean isDelayed(AppLovinInterstitialAd2 instance) {
        return instance.shouldDelayCallbacks();
    }

    public static long getLastEventTime(AppLovinInterstitialAd2 instance) {
        return instance.lastEventTime;
    }

    public static AdNetworkAdapter getAdInstanceForReset(AppLovinInterstitialAd2 instance) {
        return instance.adAdapter;
    }

    public static AdNetworkAdapter getAdInstanceForSwap(AppLovinInterstitialAd2 instance) {
        return instance.adAdapter;
    }

    public static void onAdDisplayFailedInternal(AppLovinInterstitialAd2 instance) {
        instance.onShowFailed();
    }

    public static void onAdHiddenInternal(AppLovinInterstitialAd2 instance) {
        instance.onDismissCallbackNotified();
    }

    public static void onAdLoadedNotified(AppLovinInterstitialAd2 instance) {
        instance.onLoadCallbackNotified();
    }

    public static WeakReference<MaxInterstitialAd> getAdRefForReport(AppLovinInterstitialAd2 instance) {
        return instance.adRef;
    }

    public static WeakReference<MaxInterstitialAd> getAdRefForNotVerified(AppLovinInterstitialAd2 instance) {
        return instance.adRef;
    }

    public static WeakReference<MaxInterstitialAd> getAdRefForReportCheck(AppLovinInterstitialAd2 instance) {
        return instance.adRef;
    }

    public static WeakReference<MaxInterstitialAd> getAdRefForReportInfo(AppLovinInterstitialAd2 instance) {
        return instance.adRef;
    }

    public static EventBus getEventTrackerForCheck(AppLovinInterstitialAd2 instance) {
        return instance.eventTracker;
    }

    public static EventBus getEventTrackerForRevenue(AppLovinInterstitialAd2 instance) {
        return instance.eventTracker;
    }

    /**
     * The setters return the value they store, so callers can use it inline.
     */
    public static long setLastEventTime(AppLovinInterstitialAd2 instance, long lastEventTime) {
        instance.lastEventTime = lastEventTime;
        return lastEventTime;
    }

    public static void loadAdInternal(AppLovinInterstitialAd2 instance, Object ad, MediatorExtraData adInfo, String adapterClass) {
        instance.startTracking(ad, adInfo, adapterClass);
    }

    public static boolean canShowAd(AppLovinInterstitialAd2 instance, AdLoadState adSettings, AdFormat adFormat) {
        return instance.isAdValid(adSettings, adFormat);
    }

    public static AdNetworkAdapter setAdInstance(AppLovinInterstitialAd2 instance, AdNetworkAdapter adAdapter) {
        instance.adAdapter = adAdapter;
        return adAdapter;
    }

    public static WeakReference<MaxAd> setShownRef(AppLovinInterstitialAd2 instance, WeakReference<MaxAd> shownAdRef) {
        instance.shownAdRef = shownAdRef;
        return shownAdRef;
    }


    @Override
    public void resetState(){
        super.resetState();
        if (adRef != null) {
            adRef.get();
        }
        // Clearing both flags lets AdEventListener2 handle the next ad's display and hide again.
        isClosed.set(false);
        isDisplayed.set(false);

        if (shownAdRef != null){
            // The old reference is cleared as well as dropped, so anything still holding it can no
            // longer reach the previous ad.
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


    public final void notifyAdHidden() {
        // Replays a hide only for a displayed ad whose reference is still live. It goes through
        // adListener, so the closed-flag check in AdEventListener2.onAdHidden limits it to one
        // hide per display.
        if (isDisplayed.get()) {
            if (shownAdRef != null && shownAdRef.get() != null) {
                adListener.onAdHidden(shownAdRef.get());
            }
        }
    }

    public final void hookRevenueListener() {
        // The flag is set once a live ad exists but before the class check, so a missing class or
        // implementation still stops later attempts.
        if (!isRevenueHooked.get()) {
            if (adRef != null && adRef.get() != null) {
                isRevenueHooked.set(true);
                // Checked by name first, so the class reference below is only touched when that
                // class can be loaded.
                if (ClassChecker.isAvailable("com.applovin.impl.mediation.ads.MaxFullscreenAdImpl")) {
                    MaxFullscreenAdImpl maxFullscreenAdImpl = AdObjectFactory.findObjectByType(MaxFullscreenAdImpl.class, adRef.get(), 0);
                    if (maxFullscreenAdImpl != null) {
                        // The original listener must be read before the proxy is set on the
                        // implementation, or this read would return the proxy itself.
                        this.revenueListener = ReflectionUtils.getFieldValue(maxFullscreenAdImpl, "revenueListener", 1, MaxAdRevenueListener.class);
                        // The proxy is set on both the public ad and its implementation, so
                        // revenue events reach it through either.
                        adRef.get().setRevenueListener(revenueListenerProxy);
                        maxFullscreenAdImpl.setRevenueListener(revenueListenerProxy);
                    }
                }
            }
        }
    }

    public final Unit onBeforeForceClose(@Nullable Object event) {
        // Requires adRef to be non-null; the current ad is closed through AdUnitHelper.
        AdUnitHelper.instance.closeAd(adRef.get(), 0);
        return Unit.INSTANCE;
    }

    /**
     * Initialized as part of the instance before the constructor body runs, so it exists whenever
     * hookRevenueListener installs it.
     */
    public final MaxAdRevenueListener revenueListenerProxy = new MaxAdRevenueListener() {
        @Override
        public void onAdRevenuePaid(@NonNull MaxAd ad) {
            // Revenue info goes to the event tracker as ON_REVENUE_EXTRACTED first, and then the
            // captured original listener, if any, gets the same ad.
            if (getEventTrackerForCheck(AppLovinInterstitialAd2.this) != null) {
                getEventTrackerForRevenue(AppLovinInterstitialAd2.this).post(EventType2.ON_REVENUE_EXTRACTED, AdUnitHelper.instance.getRevenueInfo(ad));
            }
            if (getRevenueListener(AppLovinInterstitialAd2.this) != null) {
                getRevenueListener(AppLovinInterstitialAd2.this).onAdRevenuePaid(ad);
            }
        }
    };


    @NonNull
    public MediatorExtraData createAdInfo(@NonNull MaxInterstitialAd adObject, String adSource, Object adListener) {
        // As a side effect this also stores the ad unit id on this instance; only adObject is
        // read.
        adUnitId = adObject.getAdUnitId();
        return new MediatorExtraData(AdSdk.MAX, adObject, AdFormat.INTERSTITIAL, adUnitId);
    }

    @Override
    public void registerEvents() {
        // Both force-close events, time limit and click threshold, use identical dispatchers built
        // from this instance.
        eventListeners.add(new EventListener2(EventType2.BEFORE_AD_FORCE_CLOSED_TIME_LIMIT, new CallbackDispatcher3(this, 1)));
        eventListeners.add(new EventListener2(EventType2.BEFORE_AD_FORCE_CLOSED_CLICK_THRESHOLD, new CallbackDispatcher3(this, 1)));
    }

    @Override
    public @Nullable Object getLoadCallbackValue() {
        return adListener;
    }

    @Override
    public Unit onAdBlocked(@Nullable AdBlockReason[] reasonsSequential) {

        // Base blocking runs first.
        super.onAdBlocked(reasonsSequential);
        // The rest runs only when the adapter listener class is present. The adapter listener
        // found in the ad is told the interstitial was hidden, the adapter is released, and
        // notifyAdHidden then sends the hide through this instance's own callback path.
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
