/*
 * Tracks one CloudX interstitial request and forwards its lifecycle to a listener. The constructor
 * stamps a request time and builds a fresh AdRequestLoadResult. Load and revenue callbacks replace
 * adInfo with an updated copy, while display and hide callbacks pass the current one on. Revenue
 * is also reported to IronSource Ad Quality. A shared AtomicReference holds a performance trace
 * that the load callbacks clear, and shared flags in loadState keep a failure from being reported
 * twice.
 */
package com.garlano.coreprovider.ads.interstitials;

import android.os.SystemClock;

import com.garlano.coreprovider.ads.banners.TraceStopCoroutine;
import com.garlano.coreprovider.ads.domain.AdNetworkType;
import com.garlano.coreprovider.ads.domain.InterstitialAdsConfiguration;
import com.garlano.coreprovider.ads.domain.PaidAdValue;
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
import io.cloudx.sdk.CloudXError;
import io.cloudx.sdk.CloudXErrorCode;
import io.cloudx.sdk.CloudXExtensionsKt;
import io.cloudx.sdk.CloudXInterstitialListener;

import java.time.Duration;
import java.time.Instant;
import java.util.Objects;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import kotlinx.coroutines.c1;
import kotlinx.coroutines.e0;
import kotlinx.coroutines.p0;

public final class CloudXInterstitialAdListener implements CloudXInterstitialListener, CloudXAdRevenueListener {

    /**
     * Replaced, not mutated, on each load or revenue event, so display and hide callbacks carry
     * the latest network name and paid value.
     */
    public com.garlano.coreprovider.ads.domain.AdRequestLoadResult adInfo;

    public final androidx.compose.runtime.internal.b loadState;

    public final androidx.media3.exoplayer.offline.e listener;

    /**
     * Holds a Trace shared with the code that started the request; whichever load callback runs
     * first clears it, so the trace is stopped at most once and only on a successful load.
     */
    public final AtomicReference pendingTrace;

    /**
     * Wall-clock start of the request, used for the load Duration in both load callbacks.
     */
    public final Instant requestTime;
    /**
     * Compared against SystemClock.elapsedRealtime, so callers must pass a value from that clock
     * and not wall time.
     */
    public final long startTimeMs;

    public CloudXInterstitialAdListener(androidx.compose.runtime.internal.b loadState, androidx.media3.exoplayer.offline.e listener, AtomicReference pendingTrace, long startTimeMs) {
        this.loadState = loadState;
        this.listener = listener;
        this.pendingTrace = pendingTrace;
        this.startTimeMs = startTimeMs;
        // One Instant serves as both requestTime and the result's request time, so the stored
        // timestamp and both durations agree.
        Instant instantNow = Instant.now();
        this.requestTime = instantNow;
        String requestId = UUID.randomUUID().toString();
        Duration duration = Duration.ZERO;
        AdNetworkType adNetwork2 = AdNetworkType.CLOUDX;
        // Starts as not loaded, with zero duration, the CloudX network, an empty network name and
        // a random UUID that identifies this request when a click is reported.
        this.adInfo = new com.garlano.coreprovider.ads.domain.AdRequestLoadResult(requestId, false, false, 0, false, instantNow, duration, adNetwork2, "", null, null);
    }

    @Override
    public final void onAdRevenuePaid(CloudXAd cloudXAd) {
        PaidAdValue adValue = CloudXExtensionsKt.toPaidAdValue(cloudXAd);
        // Keeps every field except the paid value, which the later display and hide callbacks then
        // carry.
        com.garlano.coreprovider.ads.domain.AdRequestLoadResult result = com.garlano.coreprovider.ads.domain.AdRequestLoadResult.copy(this.adInfo, null, false, 0, false, null, null, adValue, 1023);
        this.adInfo = result;
        this.listener.u(result, adValue);
        String placement = ((InterstitialAdsConfiguration) this.loadState.b_3).getAdUnitId();
        ISAdQualityAdType adType = ISAdQualityAdType.INTERSTITIAL;
        long valueMicros = adValue.getValueMicros();
        ISAdQualityMediationNetwork network = ISAdQualityMediationNetwork.OTHER;
        try {
            // Revenue is sent in currency units, not micros: 2,500,000 micros becomes 2.5.
            ISAdQualityCustomMediationRevenue.Builder revenue = new ISAdQualityCustomMediationRevenue.Builder().setMediationNetwork(network).setAdType(adType).setPlacement(placement).setRevenue(valueMicros / 1000000.0d);
            IronSourceAdQuality.getInstance().sendCustomMediationRevenue(revenue.build());
        } catch (Throwable th) {
            timber.log.e.a.getClass();
            FirebaseCrashlytics.getInstance().recordException(th);
        }
    }

    @Override
    public final void onAdClicked(final CloudXAd cloudXAd) {
        // Only the request UUID is passed, so the click ties back to this load.
        io.valnetra.c.x(this.adInfo.getRequestUuid());
    }

    @Override
    public final void onAdDisplayFailed(CloudXAd cloudXAd, CloudXError cloudXError) {
        timber.log.c logger = timber.log.e.a;
        String nickname = ((InterstitialAdsConfiguration) this.loadState.b_3).getNickname();
        CloudXErrorCode code = cloudXError.getCode();
        cloudXError.getMessage();
        Objects.toString(code);
        logger.getClass();
    }

    @Override
    public final void onAdDisplayed(CloudXAd cloudXAd) {
        timber.log.c logger = timber.log.e.a;
        cloudXAd.getNetworkName();
        logger.getClass();
        this.listener.p(this.adInfo);
    }

    @Override
    public final void onAdHidden(CloudXAd cloudXAd) {
        timber.log.c logger = timber.log.e.a;
        String nickname = ((InterstitialAdsConfiguration) this.loadState.b_3).getNickname();
        cloudXAd.getNetworkName();
        logger.getClass();
        this.listener.s(this.adInfo);
    }

    @Override
    public final void onAdLoadFailed(String str, CloudXError cloudXError) {
        // Drops the trace without stopping it, so failed loads are not timed and a later
        // onAdLoaded finds nothing to stop.
        this.pendingTrace.set(null);
        timber.log.c logger = timber.log.e.a;
        CloudXErrorCode code = cloudXError.getCode();
        cloudXError.getMessage();
        Objects.toString(code);
        logger.getClass();
        // Computed before the guard and stored in the result so that the caller can decide whether
        // to retry.
        boolean shouldRetryRequest = CloudXExtensionsKt.shouldRetryRequest(cloudXError);
        // Report the failure only once and not after the request was finished elsewhere.
        if (((AtomicBoolean) this.loadState.e).get() || ((AtomicBoolean) this.loadState.f_3).getAndSet(true)) {
            return;
        }
        // Stores a not-loaded result with the retry flag and the time since construction, for
        // example 1.2 s if the failure arrives 1.2 s after the request.
        com.garlano.coreprovider.ads.domain.AdRequestLoadResult result = com.garlano.coreprovider.ads.domain.AdRequestLoadResult.copy(this.adInfo, null, false, 3, shouldRetryRequest, Duration.between(this.requestTime, Instant.now()), "", null, 673);
        this.adInfo = result;
        this.listener.t(result);
    }

    @Override
    public final void onAdLoaded(CloudXAd cloudXAd) {
        timber.log.c logger = timber.log.e.a;
        cloudXAd.getNetworkName();
        logger.getClass();
        // getAndSet makes the stop happen only once, even if this callback runs again.
        Trace andSet = (Trace) this.pendingTrace.getAndSet(null);
        if (andSet != null) {
            try {
                // Stop errors are swallowed so that a tracing fault never blocks the load result
                // below.
                andSet.stop();
            } catch (Throwable th) {
            }
            FirebaseRemoteConfigValue value = com.garlano.ituner.ad.AdManager.INSTANCE.getRemoteConfig().getValue("CLOUDX_TRACE_NETWORKS");
            int source = value.getSource();
            // Only honour the flag when it comes from a default or remote value.
            if ((source == 1 || source == 2) && value.asBoolean()) {
                String networkName = cloudXAd.getNetworkName();
                // Time from the request start to this load on the monotonic clock, handed to
                // TraceStopCoroutine together with the new trace.
                long elapsedMs = SystemClock.elapsedRealtime() - this.startTimeMs;
                try {
                    // Builds a per-network trace name: a network "X" gives "CLOUDX_X". Any error
                    // starting the trace is ignored.
                    Trace networkTrace = FirebasePerformance.startTrace("CLOUDX_" + networkName);
                    e0.D(c1.a, p0.a, null, new TraceStopCoroutine(elapsedMs, networkTrace, null, 1), 2);
                } catch (Throwable th2) {
                }
            }
        }
        PaidAdValue adValue = CloudXExtensionsKt.toPaidAdValue(cloudXAd);
        // Marks the result loaded and records the network name, the paid value and the time since
        // construction.
        com.garlano.coreprovider.ads.domain.AdRequestLoadResult result = com.garlano.coreprovider.ads.domain.AdRequestLoadResult.copy(this.adInfo, null, true, 0, false, Duration.between(this.requestTime, Instant.now()), cloudXAd.getNetworkName(), adValue, 673);
        this.adInfo = result;
        this.listener.t(result);
    }
}
