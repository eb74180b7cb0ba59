/*
 * Defers one of many SDK callbacks as a Runnable: each instance stores an integer mode plus a
 * target and an argument, and run() switches on the mode, casts both objects and either calls the
 * matching static helper or runs inline logic. Most modes only forward, but mode 19 runs a full
 * SDK start-up sequence and mode 21 decides whether one waterfall ad unit is loaded or skipped.
 * Modes 22 and up turn Google ad load results, load errors and paid-event values into listener
 * calls. Casts happen only inside run(), so a mode that does not fit its target and argument fails
 * with a ClassCastException when run, not when constructed.
 */
package com.smaato.sdk.video.vast.widget.element;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import androidx.appcompat.widget.w;
import androidx.compose.material.h0;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.ResponseInfo;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.bradania.android.sdk.Models.Passive.PState;
import com.bradania.android.sdk.b.a.d;
import com.bradania.android.sdk.d.a.k;
import com.tappx.sdk.android.AdRequest;
import com.tappx.sdk.android.TappxBanner;
import com.unity3d.ads.IUnityAdsInitializationListener;
import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.InitializationListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.services.ads.UnityAdsImplementation;
import com.unity3d.services.ads.gmascar.managers.BiddingBaseManager;
import com.unity3d.services.ads.gmascar.models.BiddingSignals;
import com.unity3d.services.ads.operation.show.ShowOperationState;
import com.unity3d.services.core.properties.SdkProperties;
import com.unity3d.services.store.core.api.Store;
import com.vungle.ads.BidTokenCallback;
import com.vungle.ads.internal.j1;
import com.vungle.ads.internal.load.c;
import com.vungle.ads.internal.load.g;
import com.vungle.ads.internal.load.i;
import com.vungle.ads.internal.load.j;
import com.vungle.ads.internal.persistence.FilePreferences;
import com.vungle.ads.internal.util.p_2;
import com.vungle.ads.internal.z2;

import io.bidmachine.AdsFormat;
import io.bidmachine.Debugger;
import io.bidmachine.NetworkRegistry;
import io.bidmachine.SessionManager;
import io.bidmachine.TrackEventType;
import io.bidmachine.a0;
import io.bidmachine.a1;
import io.bidmachine.ads.networks.gam.versions.v21_0_0.f;
import io.bidmachine.ads.networks.gam_dynamic.f0;
import io.bidmachine.ads.networks.gam_dynamic.g0;
import io.bidmachine.ads.networks.gam_dynamic.q;
import io.bidmachine.o1;
import io.bidmachine.protobuf.Waterfall;
import io.bidmachine.s1;
import io.bidmachine.util.o;
import io.bidmachine.v0;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.h;
import kotlin.jvm.functions.l;

import kotlinx.coroutines.e0;

public final class DispatchRunnable implements Runnable {
    /**
     * Selects the branch in run(); 0 to 28 have their own cases, and every other value, negative
     * ones included, falls to the default case, which expects an AdValue argument.
     */
    public final int mode;
    public final Object argument;
    public final Object target;

    /**
     * Fixes mode 17 and takes the string before the callback, the reverse of the three-argument
     * constructor's object order.
     */
    public DispatchRunnable(final String str, final j1 callback) {
        this.mode = 17;
        this.argument = str;
        this.target = callback;
    }

    /**
     * Parameter order is mode, target, argument; passing the two objects the other way round makes
     * the casts in run() throw.
     */
    public DispatchRunnable(int i, Object obj, Object obj2) {
        this.mode = i;
        this.target = obj;
        this.argument = obj2;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                VastElementView.g((VastElementView) this.target, (String) this.argument);
                return;
            case 1:
                d.c((Context) this.target, (Handler) this.argument);
                return;
            case 2:
                k.a((k) this.target, (PState[]) this.argument);
                return;
            case 3:
                TappxBanner.b((TappxBanner) this.target, (AdRequest) this.argument);
                return;
            case 4:
                UnityAdsImplementation.c((IUnityAdsLoadListener) this.target, (String) this.argument);
                return;
            case 5:
                BiddingBaseManager.a((BiddingBaseManager) this.target, (BiddingSignals) this.argument);
                return;
            case 6:
                BiddingBaseManager.b((BiddingBaseManager) this.target, (String) this.argument);
                return;
            case 7:
                ShowOperationState.b((ShowOperationState) this.target, (String) this.argument);
                return;
            case 8:
                ShowOperationState.d((ShowOperationState) this.target, (UnityAds.UnityAdsShowCompletionState) this.argument);
                return;
            case 9:
                SdkProperties.c((InitializationListener) this.target, (String) this.argument);
                return;
            case 10:
                SdkProperties.b((IUnityAdsInitializationListener) this.target, (String) this.argument);
                return;
            case 11:
                Store.a((Integer) this.target, (String) this.argument);
                return;
            case 12:
                c.a((g) this.target, (com.vungle.ads.internal.model.b) this.argument);
                return;
            case 13:
                i.a((j) this.target, (Throwable) this.argument);
                return;
            case 14:
                FilePreferences.a((FilePreferences) this.target, (HashMap) this.argument);
                return;
            case 15:
                com.vungle.ads.internal.platform.c.a((com.vungle.ads.internal.platform.c) this.target, (androidx.core.util.a) this.argument);
                return;
            case 16:
                com.vungle.ads.internal.session.b.a((com.vungle.ads.internal.session.b) this.target, (String) this.argument);
                return;
            case 17:
                // The only forwarding case whose helper receives the argument before the target.
                p_2.a((String) this.argument, (l) this.target);
                return;
            case 18:
                z2.a((BidTokenCallback) this.target, (h) this.argument);
                return;
            case 19:
                final v0 sdk = (v0) this.target;
                final Context context = (Context) this.argument;
                // Every start-up step sits in one try block, so the first Throwable goes to the
                // logging call in the catch and all later steps are skipped.
                try {
                    Debugger.setup(context);
                    final o1 preferenceTracker = sdk.k;
                    // getClass() throws on a null tracker, which ends start-up through the catch
                    // before any preferences are touched.
                    preferenceTracker.getClass();
                    final SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
                    // The change listener is registered before the tracked keys are read, so a
                    // change made after this point still reaches the tracker.
                    defaultSharedPreferences.registerOnSharedPreferenceChangeListener(preferenceTracker.a_3);
                    final String[] trackedKeys = o1.i;
                    for (int keyIndex = 0; keyIndex < 7; keyIndex++) {
                        preferenceTracker.a(defaultSharedPreferences, trackedKeys[keyIndex]);
                    }
                    final com.bumptech.glide.load.engine.l initGuard = sdk.n;
                    // Only the call that flips the flag from false to true submits the init task,
                    // so later runs on the same instance do not queue it again while the flag
                    // stays set.
                    if (((AtomicBoolean) initGuard.b_3).compareAndSet(false, true)) {
                        final io.bidmachine.utils.task.c tasks = a1.j();
                        final a0 initTask = new a0(0, context, initGuard);
                        final io.bidmachine.utils.task.a executor = (io.bidmachine.utils.task.a) tasks;
                        try {
                            // A failure to submit is swallowed here so that the remaining start-up
                            // steps still run.
                            executor.a.execute(initTask);
                        } catch (final Throwable ignored) {
                        }
                    }
                    final w callbackHolder = sdk.A;
                    final io.bidmachine.b callback = (io.bidmachine.b) callbackHolder.d_3;
                    // A null callback throws here and, through the outer catch, stops the rest of
                    // start-up.
                    Objects.requireNonNull(callback);
                    callbackHolder.R(new s1(callback, 0));
                    // Zero means the first-launch time has not yet been loaded into memory for
                    // this instance.
                    if (sdk.z_2 == 0L) {
                        final SharedPreferences appPreferences = com.facebook.appevents.p_2.v(context);
                        long firstLaunchMs = o.o(appPreferences, "first_app_launch_ms", 0L);
                        // A stored 0 means no launch was recorded: if the clock reads T, T is
                        // written and kept in z_2, and later launches read T back instead of
                        // overwriting it.
                        if (firstLaunchMs == 0L) {
                            firstLaunchMs = System.currentTimeMillis();
                            o.r(appPreferences, "first_app_launch_ms", firstLaunchMs);
                        }
                        sdk.z_2 = firstLaunchMs;
                    }
                    sdk.q.initialize(context);
                    // Core networks are registered before the asynchronous initialisation call is
                    // made on the same registry, with a null second argument.
                    NetworkRegistry.registerCoreNetworks();
                    NetworkRegistry.initializeNetworksAsync(context, null);
                    sdk.c();
                    sdk.A.Q();
                    final io.ktor.http.cio.a coroutineScope = io.bidmachine.internal.h.a;
                    io.bidmachine.core.a.c("BidMachine", "Init Kt");
                    // Starts a coroutine on the shared scope in io.bidmachine.internal.h after
                    // logging the init message.
                    e0.D(io.bidmachine.internal.h.a, null, null, new h0(2, 12, null), 3);
                } catch (final Throwable t) {
                    io.bidmachine.core.a.i(t);
                }
                return;
            case 20:
                SessionManager.a((SessionManager) this.target, (Context) this.argument);
                return;
            case 21:
                final g0 waterfall = (g0) this.target;
                final Waterfall.Configuration.AdUnit adUnit = (Waterfall.Configuration.AdUnit) this.argument;
                final String waterfallId = waterfall.j_2;
                final io.bidmachine.utils.j logTarget = waterfall.a_3;
                final io.bidmachine.ads.networks.gam_dynamic.d adCache = waterfall.f;
                final AdsFormat adsFormat = waterfall.d;
                // The cached ad for this format, or null when there is none, supplies the price
                // that the incoming unit has to beat.
                final io.bidmachine.ads.networks.gam_dynamic.p_2 cachedAd = adCache.a(adsFormat);
                // Load this unit unless enough cached ads already match or beat its price.
                if (cachedAd == null || adUnit.getPrice() > cachedAd.d.getPrice() || adCache.b(adsFormat) < waterfall.m) {
                    try {
                        final io.bidmachine.ads.networks.gam_dynamic.p_2 internalAd = waterfall.e_3.a(waterfall.c, waterfall.i, waterfall.d, adUnit,
                                new io.bidmachine.b(waterfall));
                        // A null result marks this unit skipped with a creation error, then exits
                        // through c(null), the same exit the exception path uses.
                        if (internalAd == null) {
                            io.bidmachine.core.a.b(logTarget, new io.bidmachine.ads.networks.gam_dynamic.e0(waterfall, 3));
                            waterfall.a(adUnit, Waterfall.Result.AdUnit.Status.STATUS_SKIPPED, null,
                                    io.bidmachine.utils.a.c("Can't create InternalAd"));
                            waterfall.c(null);
                        } else {
                            final ConcurrentHashMap extras = internalAd.g;
                            // The waterfall id and the unit id are put into the ad's extras only
                            // when the waterfall id is non-empty.
                            if (!TextUtils.isEmpty(waterfallId)) {
                                extras.put("gam_waterfall_id", waterfallId);
                                extras.put("", adUnit.getAdUnitId());
                            }
                            final Context loaderContext = waterfall.b;
                            final f0 loadListener = new f0(waterfall);
                            io.bidmachine.core.a.b(internalAd.a_3, new io.bidmachine.ads.networks.gam_dynamic.c(internalAd, 1));
                            // The application context, not loaderContext itself, is passed with
                            // the ad and load listener to io.bidmachine.core.j.m.
                            final Context applicationContext = loaderContext.getApplicationContext();
                            io.bidmachine.core.j.m(new com.smaato.sdk.video.ad.c(internalAd, applicationContext, loadListener, 16));
                            // The load-start event is tracked only after the load has been handed
                            // off, using the ad's own d value rather than adUnit.
                            waterfall.e(TrackEventType.AdUnitLoadStart, internalAd.d, internalAd, null);

                        }
                    } catch (final Throwable t2) {
                        // Any throwable while creating or starting the ad is logged, marks the
                        // unit skipped with the exception attached, and exits through c(null).
                        io.bidmachine.core.a.i(t2);
                        waterfall.a(adUnit, Waterfall.Result.AdUnit.Status.STATUS_SKIPPED, null,
                                io.bidmachine.utils.a.e("Exception loading InternalAd object", t2));
                        waterfall.c(null);
                    }
                }else {
                    // Skipping this unit ends the waterfall: it and every unit still queued in k
                    // are marked skipped before d() is called.
                    io.bidmachine.core.a.b(logTarget, new io.bidmachine.ads.networks.gam_dynamic.e0(waterfall, 2));
                    waterfall.a(adUnit, Waterfall.Result.AdUnit.Status.STATUS_SKIPPED, null, null);
                    final Iterator<Waterfall.Configuration.AdUnit> iterator =
                            ((ConcurrentLinkedQueue<Waterfall.Configuration.AdUnit>) waterfall.k).iterator();
                    // Iterating the concurrent queue does not remove units, and units added while
                    // it runs may or may not be visited.
                    while (iterator.hasNext()) {
                        waterfall.a(iterator.next(), Waterfall.Result.AdUnit.Status.STATUS_SKIPPED, null, null);
                    }
                    waterfall.d();
                }
                return;
            case 22:
                final com.google.ads.mediation.d mediationCallback = (com.google.ads.mediation.d) this.target;
                final LoadAdError loadAdError = (LoadAdError) this.argument;
                // The callback carries the listener in e and the failed ad in d; the Google
                // error's code and message are wrapped in an error derived from a.p.
                final f0 errorListener = (f0) mediationCallback.e;
                final io.bidmachine.ads.networks.gam_dynamic.versions.v21_0_0.d failedAd =
                        (io.bidmachine.ads.networks.gam_dynamic.versions.v21_0_0.d) mediationCallback.d;
                final io.bidmachine.utils.a base = io.bidmachine.utils.a.p;
                errorListener.a(failedAd, new io.bidmachine.utils.a(base, loadAdError.getCode(), loadAdError.getMessage()));
                return;
            case 23:
                final io.bidmachine.ads.networks.gam_dynamic.versions.v21_0_0.c revenueCallback =
                        (io.bidmachine.ads.networks.gam_dynamic.versions.v21_0_0.c) this.target;
                final AdValue adValue = (AdValue) this.argument;
                // Converts the paid-event AdValue through j.b and passes the result to the h
                // method of the callback's a.
                revenueCallback.a.h(io.bidmachine.ads.networks.gam_dynamic.versions.v21_0_0.j.b(adValue));
                return;
            case 24:
                final f interstitialCallback = (f) this.target;
                // The argument must be an AdManagerInterstitialAd even though it is held as the
                // wider InterstitialAd type.
                final InterstitialAd interstitialAd = (AdManagerInterstitialAd) this.argument;
                final io.bidmachine.ads.networks.gam_dynamic.p_2 loadedInterstitial =
                        (io.bidmachine.ads.networks.gam_dynamic.versions.v21_0_0.g) interstitialCallback.e;
                q price = null;
                // A null ad leaves the price null, and that null is still recorded on the ad and
                // sent to the listener.
                if (interstitialAd != null) {
                    final Waterfall.Result.EstimatedPrice estimatedPrice =
                            io.bidmachine.ads.networks.gam_dynamic.versions.v21_0_0.j.c(interstitialAd, new String[0]);
                    final ResponseInfo responseInfo = interstitialAd.getResponseInfo();
                    // The price pairs the estimate from j.c, called with no extra keys, with the
                    // ad's response info rendered as text.
                    price = new q(estimatedPrice, responseInfo.toString());
                }
                // The price is stored on the ad before the listener's b is called, so the listener
                // receives an ad that already carries it.
                loadedInterstitial.e(price);
                ((f0) interstitialCallback.d).b(loadedInterstitial, price);
                return;
            case 25:
                final f interstitialFailCallback = (f) this.target;
                final LoadAdError loadAdError2 = (LoadAdError) this.argument;
                // Same error mapping as mode 22, but here the listener sits in the callback's d
                // and the ad in e.
                final f0 failListener = (f0) interstitialFailCallback.d;
                final io.bidmachine.ads.networks.gam_dynamic.versions.v21_0_0.g failedInterstitial =
                        (io.bidmachine.ads.networks.gam_dynamic.versions.v21_0_0.g) interstitialFailCallback.e;
                final io.bidmachine.utils.a base2 = io.bidmachine.utils.a.p;
                failListener.a(failedInterstitial, new io.bidmachine.utils.a(base2, loadAdError2.getCode(), loadAdError2.getMessage()));
                return;
            case 26:
                final io.bidmachine.ads.networks.gam_dynamic.versions.v21_0_0.f interstitialRevenueCallback =
                        (io.bidmachine.ads.networks.gam_dynamic.versions.v21_0_0.f) this.target;
                final AdValue adValue2 = (AdValue) this.argument;
                // Same AdValue conversion as mode 23, for a different callback type.
                interstitialRevenueCallback.a.h(io.bidmachine.ads.networks.gam_dynamic.versions.v21_0_0.j.b(adValue2));
                return;
            case 27:
                final io.bidmachine.ads.networks.gam.versions.v21_0_0.h rewardedFailCallback =
                        (io.bidmachine.ads.networks.gam.versions.v21_0_0.h) this.target;
                final LoadAdError loadAdError3 = (LoadAdError) this.argument;
                // Same error mapping as modes 22 and 25, with the listener in d and the ad in e.
                final f0 rewardedFailListener = (f0) rewardedFailCallback.d;
                final io.bidmachine.ads.networks.gam_dynamic.versions.v21_0_0.i failedRewarded =
                        (io.bidmachine.ads.networks.gam_dynamic.versions.v21_0_0.i) rewardedFailCallback.e;
                final io.bidmachine.utils.a base3 = io.bidmachine.utils.a.p;
                rewardedFailListener.a(failedRewarded, new io.bidmachine.utils.a(base3, loadAdError3.getCode(), loadAdError3.getMessage()));
                return;
            case 28:
                final io.bidmachine.ads.networks.gam.versions.v21_0_0.h rewardedCallback =
                        (io.bidmachine.ads.networks.gam.versions.v21_0_0.h) this.target;
                final RewardedAd rewardedAd = (RewardedAd) this.argument;
                final io.bidmachine.ads.networks.gam_dynamic.p_2 loadedRewarded =
                        (io.bidmachine.ads.networks.gam_dynamic.versions.v21_0_0.i) rewardedCallback.e;
                q price2 = null;
                // Same pricing as mode 24, for a RewardedAd: null ad gives null price, otherwise
                // estimate plus response text.
                if (rewardedAd != null) {
                    final Waterfall.Result.EstimatedPrice estimatedPrice2 =
                            io.bidmachine.ads.networks.gam_dynamic.versions.v21_0_0.j.c(rewardedAd, new String[0]);
                    final ResponseInfo responseInfo2 = rewardedAd.getResponseInfo();
                    price2 = new q(estimatedPrice2, responseInfo2.toString());
                }
                // As in mode 24, the ad gets its price before the listener is notified.
                loadedRewarded.e(price2);
                ((f0) rewardedCallback.d).b(loadedRewarded, price2);
                return;
            // Any mode without its own case, from 29 upward or below 0, converts an AdValue for
            // this callback as modes 23 and 26 do.
            default:
                final io.bidmachine.ads.networks.gam_dynamic.versions.v21_0_0.h rewardedRevenueCallback =
                        (io.bidmachine.ads.networks.gam_dynamic.versions.v21_0_0.h) this.target;
                final AdValue adValue3 = (AdValue) this.argument;
                rewardedRevenueCallback.a.h(io.bidmachine.ads.networks.gam_dynamic.versions.v21_0_0.j.b(adValue3));
        }
    }
}
