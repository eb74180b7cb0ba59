/*
 * Receives CloudX banner callbacks for one banner ad and turns them into AdRequestLoadResult
 * updates for a CallbackAdapter. The second constructor records the request start instant and an
 * initial unloaded result with a random request id. Each callback replaces loadResult with a copy
 * that holds the outcome, duration, network name or revenue. A load stops the shared pending
 * Firebase trace and, when remote config enables it, times the filling network with its own
 * performance trace, and paid revenue goes both to the callback and to the ironSource ad quality
 * SDK.
 */
package com.garlano.coreprovider.ads.banners;

import android.os.SystemClock;

import com.garlano.android.fragment.CallbackAdapter;
import com.garlano.coreprovider.ads.domain.AdNetworkType;
import com.garlano.coreprovider.ads.domain.AdRequestLoadResult;
import com.garlano.coreprovider.ads.domain.BannerAdsConfiguration;
import com.garlano.coreprovider.ads.domain.PaidAdValue;
import com.garlano.ituner.ad.AdManager;
import com.google.common.base.t;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.perf.FirebasePerformance;
import com.google.firebase.perf.metrics.Trace;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigValue;
import com.ironsource.adqualitysdk.sdk.ISAdQualityAdType;
import com.ironsource.adqualitysdk.sdk.ISAdQualityCustomMediationRevenue;
import com.ironsource.adqualitysdk.sdk.ISAdQualityMediationNetwork;
import com.ironsource.adqualitysdk.sdk.IronSourceAdQuality;

import io.cloudx.sdk.CloudXAd;
import io.cloudx.sdk.CloudXAdRevenueListener;
import io.cloudx.sdk.CloudXAdViewListener;
import io.cloudx.sdk.CloudXError;
import io.cloudx.sdk.CloudXErrorCode;
import io.cloudx.sdk.CloudXExtensionsKt;
import io.grpc.m1;

import java.time.Duration;
import java.time.Instant;
import java.util.Objects;
import java.util.UUID;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import kotlinx.coroutines.c1;
import kotlinx.coroutines.e0;
import kotlinx.coroutines.p0;

public final class CloudXBannerListener implements CloudXAdViewListener, CloudXAdRevenueListener {

    /**
     * The fields are typed as Object; the callbacks cast them to CallbackAdapter, AtomicReference,
     * Instant, AdRequestLoadResult and CloudXBannerAd, which match only what the second
     * constructor stores.
     */
    public final Object callbackAdapter;
    public Object bannerAd;
    public Object loadResult;
    public final Object traceRef;
    public final Object requestTime;

    /**
     * onAdLoaded subtracts this from SystemClock.elapsedRealtime, so it must come from that clock.
     */
    public long loadStartMillis;

    /**
     * False until the first onAdLoaded; later loads then report a zero duration and a new request
     * id.
     */
    public boolean loaded;

    public CloudXBannerListener(io.bidmachine.iab.vast.g vast, m1 grpc, ScheduledExecutorService executor, t stopwatch) {
        this.requestTime = vast;
        this.traceRef = grpc;
        this.callbackAdapter = executor;
        this.loadResult = stopwatch;
        stopwatch.b();
    }

    public CloudXBannerListener(CloudXBannerAd bannerAd, CallbackAdapter callbackAdapter, AtomicReference<Trace> traceRef, long loadStartMillis) {
        this.bannerAd = bannerAd;
        this.callbackAdapter = callbackAdapter;
        this.traceRef = traceRef;
        this.loadStartMillis = loadStartMillis;
        this.requestTime = Instant.now();

        this.loadResult = new AdRequestLoadResult(
                UUID.randomUUID().toString(),
                false,
                false,
                0,
                false,
                (Instant) requestTime,
                Duration.ZERO,
                AdNetworkType.CLOUDX,
                "",
                null,
                null
        );
    }

    @Override
    public void onAdLoaded(CloudXAd ad) {
        CallbackAdapter callback = (CallbackAdapter) this.callbackAdapter;

        // Stop the pending load trace
        Trace trace = (Trace) ((AtomicReference) this.traceRef).getAndSet(null);
        if (trace != null) {
            try {
                trace.stop();
            } catch (Throwable t) {
            }

            FirebaseRemoteConfigValue value = AdManager.INSTANCE.getRemoteConfig().getValue("CLOUDX_TRACE_NETWORKS");

            // Only values coming from defaults or remote are taken into account
            int source = value.getSource();
            boolean shouldTrace = false;
            if (source == 1 || source == 2) {
                shouldTrace = value.asBoolean();
            }
            if (shouldTrace) {
                String networkName = ad.getNetworkName();
                // Elapsed milliseconds, so a start at 10000 and a load at 12500 gives 2500.
                long elapsedTime = SystemClock.elapsedRealtime() - this.loadStartMillis;

                // Set up a trace for performance monitoring
                try {
                    // The trace is named after the network that filled, and stopping it is handed
                    // to TraceStopCoroutine with the measured time; errors here are swallowed so
                    // load reporting still runs.
                    Trace perfTrace = FirebasePerformance.startTrace("CLOUDX_" + networkName);
                    e0.D(
                            c1.a,
                            p0.a,
                            null,
                            new TraceStopCoroutine(elapsedTime, perfTrace, null, 0),
                            2
                    );
                } catch (Throwable setupTraceError) {
                }
            }
        }

        timber.log.c logger = timber.log.e.a;
        ad.getNetworkName();
        ad.getPlacement();
        ad.getNetworkPlacement();
        logger.getClass();

        // Only the first load measures time since the listener was built; later loads report
        // Duration.ZERO.
        Duration requestDuration = !this.loaded ? Duration.between((Instant) this.requestTime, Instant.now()) : Duration.ZERO;
        // The first load keeps the initial result's UUID; each later load gets a fresh one, so
        // each refresh counts as its own request.
        String requestStartDate = this.loaded ? UUID.randomUUID().toString() : ((AdRequestLoadResult) this.loadResult).getRequestUuid();
        this.loaded = true;

        PaidAdValue revenue = CloudXExtensionsKt.toPaidAdValue(ad);
        this.loadResult = AdRequestLoadResult.copy(
                (AdRequestLoadResult) this.loadResult,
                requestStartDate,
                true,
                0,
                false,
                requestDuration,
                ad.getNetworkName(),
                revenue,
                672
        );
        callback.onAdStateChanged((AdRequestLoadResult) this.loadResult);
        callback.notifyAdEvent((AdRequestLoadResult) this.loadResult);
    }

    @Override
    public void onAdLoadFailed(String placementName, CloudXError error) {
        ((AtomicReference) this.traceRef).set(null);
        timber.log.c logger = timber.log.e.a;
        CloudXBannerAd ad = (CloudXBannerAd) this.bannerAd;
        CloudXErrorCode code = error.getCode();
        error.getMessage();
        Objects.toString(code);
        logger.getClass();

        // Skips reporting when the ad's state flag is set or a failure is already pending;
        // getAndSet makes the pending flag one-shot, so while it stays set only the first failure
        // reaches the callback.
        if (((AtomicBoolean) ad.state).get() || ((AtomicBoolean) ad.pending).getAndSet(true)) { return; }
        Duration requestDuration = !this.loaded ? Duration.between((Instant) this.requestTime, Instant.now()) : Duration.ZERO;

        // Records a load with no fill and code 3, whether shouldRetryRequest allows a retry, and
        // the elapsed time when no load happened before.
        this.loadResult = AdRequestLoadResult.copy(
                (AdRequestLoadResult) this.loadResult,
                null,
                false,
                3,
                CloudXExtensionsKt.shouldRetryRequest(error),
                requestDuration,
                "",
                null,
                673

        );
        ((CallbackAdapter) this.callbackAdapter).onAdStateChanged((AdRequestLoadResult) this.loadResult);
    }

    @Override
    public void onAdExpanded(CloudXAd cloudXAd) { }
    @Override
    public void onAdCollapsed(CloudXAd cloudXAd) { }
    @Override
    public void onAdClicked(CloudXAd cloudXAd) {
        // Clicks are reported with the current result's request id, so they attach to the latest
        // load.
        String str = ((AdRequestLoadResult) loadResult).getRequestUuid();
        ((CallbackAdapter) this.callbackAdapter).logMessage(str);
    }

    @Override
    public void onAdRevenuePaid(CloudXAd cloudXAd) {
        CloudXBannerAd ad = (CloudXBannerAd) this.bannerAd;
        CallbackAdapter callback = (CallbackAdapter) this.callbackAdapter;
        PaidAdValue revenue = CloudXExtensionsKt.toPaidAdValue(cloudXAd);
        this.loadResult = AdRequestLoadResult.copy(
                (AdRequestLoadResult) this.loadResult,
                null,
                false,
                0,
                false,
                null,
                null,
                revenue,
                1023
        );

        // The result that carries the revenue is passed to notifyAdLoadFailed together with the
        // revenue value.
        callback.notifyAdLoadFailed((AdRequestLoadResult) this.loadResult, revenue);

        String adUnitId = ((BannerAdsConfiguration) ad.adData).getAdUnitId();
        final ISAdQualityAdType adType = ISAdQualityAdType.BANNER;
        long revenueMicros = revenue.getValueMicros();
        final ISAdQualityMediationNetwork mediationNetwork = ISAdQualityMediationNetwork.OTHER;

        try {
            // Revenue comes in micros and is divided by 1E06 as a double, so 1500000 micros
            // becomes 1.5; the banner configuration's ad unit id serves as the placement.
            ISAdQualityCustomMediationRevenue builder = new ISAdQualityCustomMediationRevenue.Builder()
                    .setMediationNetwork(mediationNetwork)
                    .setAdType(adType)
                    .setPlacement(adUnitId)
                    .setRevenue(revenueMicros / 1E06)
                    .build();

            IronSourceAdQuality.getInstance().sendCustomMediationRevenue(builder);
        } catch (Throwable t) {
            // Any failure of the ad quality SDK is recorded to Crashlytics and not rethrown, so
            // the revenue callback always completes.
            timber.log.e.a.getClass();
            FirebaseCrashlytics.getInstance().recordException(t);
        }
    }
}
