/*
 * Loads and releases a CloudX banner. load builds the view for the configured ad unit and gives
 * one CloudXBannerListener both the ad events and the revenue. That listener is built from this
 * object, the callback, the trace and the start time; load then starts the ad. destroy raises the
 * state flag before it tears the view down.
 */
package com.garlano.coreprovider.ads.banners;

import android.app.Activity;
import android.os.SystemClock;
import android.view.View;

import com.garlano.android.fragment.BannerCallback;
import com.garlano.android.fragment.CallbackAdapter;
import com.garlano.coreprovider.ads.domain.BannerAdsConfiguration;
import com.google.firebase.perf.FirebasePerformance;
import com.google.firebase.perf.metrics.Trace;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import io.cloudx.sdk.CloudX;
import io.cloudx.sdk.CloudXAdView;

/**
 * A CloudX banner: load creates the CloudX view for the configured ad unit and reports through a
 * CloudXBannerListener; state is set once the banner is destroyed and pending once a failure has
 * been reported.
 */
public final class CloudXBannerAd implements BannerAdapter {

    public final Object adData;
    public final com.google.android.material.shape.e borderStyle;
    public Object view;
    public final Object state = new AtomicBoolean(false);
    public final Object pending = new AtomicBoolean(false);

    public CloudXBannerAd(BannerAdsConfiguration config, com.google.android.material.shape.e borderStyle) {
        this.adData = config;
        this.borderStyle = borderStyle;
    }

    @Override
    public String getName() {
        return ((BannerAdsConfiguration) adData).getNickname();
    }

    @Override
    public void load(Activity activity, Boolean consent, kotlin.Pair<String, String> customTargeting, BannerCallback callback) {
        BannerAdsConfiguration config = (BannerAdsConfiguration) adData;
        Trace trace;
        try {
            // A failed trace start must not stop the ad load, so any Throwable leaves the trace
            // null. For example, the nickname "top" gives the trace "BANNER_SUCCESS_top".
            trace = FirebasePerformance.startTrace("BANNER_SUCCESS_" + config.getNickname());
        } catch (Throwable t) {
            trace = null;
        }
        CloudXAdView adView = CloudX.INSTANCE.createBanner(activity, config.getAdUnitId());
        // The callback must be a CallbackAdapter or this cast throws. The start time comes from
        // elapsedRealtime, so changes to the wall clock cannot skew the measured load time.
        CloudXBannerListener listener = new CloudXBannerListener(
                this, (CallbackAdapter) callback, new AtomicReference<>(trace), SystemClock.elapsedRealtime());
        adView.setListener(listener);
        adView.setRevenueListener(listener);
        // Targeting is optional: the pair's first value is the key and its second the value.
        if (customTargeting != null) {
            adView.setExtraParameter(customTargeting.getFirst(), customTargeting.getSecond());
        }
        // The view is stored before load() so that getBanner and destroy can reach it while the
        // load is still pending.
        this.view = adView;
        adView.load();
    }

    @Override
    public void destroy() {
        ((AtomicBoolean) state).set(true);
        CloudXAdView adView = (CloudXAdView) view;
        if (adView != null) {
            adView.destroy();
        }
        // Once cleared, getBanner returns null and a second destroy only sets the flag again.
        view = null;
    }

    @Override
    public View getBanner() {
        return (View) view;
    }
}
