package com.garlano.coreprovider.ads.interstitials;

import android.app.Activity;
import android.os.SystemClock;

import com.garlano.coreprovider.ads.domain.AdNetworkType;
import com.garlano.coreprovider.ads.domain.AdRequestLoadResult;
import com.garlano.coreprovider.ads.domain.InterstitialAdsConfiguration;
import com.google.firebase.perf.FirebasePerformance;
import com.google.firebase.perf.metrics.Trace;
import com.ironsource.adqualitysdk.sdk.i.sf;

import io.cloudx.sdk.CloudX;
import io.cloudx.sdk.CloudXInterstitialAd;

import java.time.Duration;
import java.time.Instant;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Written for the build: the CloudX network's interstitial controller, which R8 had
 * merged into the holder androidx.compose.runtime.internal.b; CloudXNetwork builds it with the
 * configuration and the playback helper. It is the load state that its CloudXInterstitialAdListener
 * reads (b_3 the configuration, c_3 the playback helper, e whether the load ended, f_3 whether a
 * failure was reported). A load runs as the merged load task (androidx.car.app.utils.d kind 6)
 * does: the success trace is started, the CloudX interstitial is made and loaded; an exception
 * reports a failed load once.
 */
public final class CloudXInterstitialController extends androidx.compose.runtime.internal.b implements InterstitialController {
    private CloudXInterstitialAd interstitial;

    public CloudXInterstitialController(InterstitialAdsConfiguration config, sf playbackHelper) {
        super(config, playbackHelper, null, new AtomicBoolean(false), new AtomicBoolean(false), 0);
    }

    @Override
    public void load(Activity activity, Boolean enabled, kotlin.Pair<String, String> admobKvpFloorParameters,
            androidx.media3.exoplayer.offline.e listener, String suffix) {
        InterstitialAdsConfiguration config = (InterstitialAdsConfiguration) b_3;
        try {
            AtomicReference<Trace> pendingTrace = new AtomicReference<>(startTrace(config, suffix));
            long startTimeMs = SystemClock.elapsedRealtime();
            CloudXInterstitialAd ad = CloudX.createInterstitial(activity, config.getAdUnitId());
            CloudXInterstitialAdListener callback = new CloudXInterstitialAdListener(this, listener, pendingTrace, startTimeMs);
            ad.setListener(callback);
            ad.setRevenueListener(callback);
            interstitial = ad;
            ad.load();
        } catch (RuntimeException error) {
            if (!((AtomicBoolean) e).get() && !((AtomicBoolean) f_3).getAndSet(true)) {
                listener.t(new AdRequestLoadResult(UUID.randomUUID().toString(), true, false, 2, false,
                        Instant.now(), Duration.ZERO, AdNetworkType.CLOUDX, "", null, null));
            }
        }
    }

    /** The load's success trace, named as the AdMob interstitial's ("INTERSTITIAL_SUCCESS_nickname_suffix"). */
    private static Trace startTrace(InterstitialAdsConfiguration config, String suffix) {
        String name = "INTERSTITIAL_SUCCESS_" + config.getNickname();
        if (suffix != null && suffix.length() > 0) {
            name = name + "_" + suffix;
        }
        try {
            return FirebasePerformance.startTrace(name);
        } catch (Throwable error) {
            return null;
        }
    }

    @Override
    public void destroy() {
        if (interstitial != null) {
            interstitial.destroy();
            interstitial = null;
        }
    }

    /** Shows the loaded interstitial; false when none is ready. */
    @Override
    public boolean show(Activity activity) {
        if (interstitial == null || !interstitial.isAdReady()) {
            return false;
        }
        interstitial.show(activity, null, null);
        return true;
    }
}
