/*
 * Registers the CloudX SDK as an ad network that supplies only interstitial and banner ad objects,
 * while app-open and native requests get null. initialize starts the SDK once, using the app key
 * given at construction. Any exception thrown during startup is reported to Firebase Crashlytics
 * instead of being thrown to the caller.
 */
package com.garlano.coreprovider.ads.network;

import com.garlano.coreprovider.ads.appopen.AppOpenCallbacks;
import com.garlano.coreprovider.ads.banners.CloudXBannerAd;
import com.garlano.coreprovider.ads.banners.BannerAdapter;
import com.garlano.coreprovider.ads.domain.BannerAdsConfiguration;
import com.garlano.coreprovider.ads.domain.InterstitialAdsConfiguration;
import com.garlano.coreprovider.ads.domain.SimpleAdsConfiguration;
import com.garlano.coreprovider.ads.interstitials.InterstitialController;
import com.garlano.ituner.ObfuscatedApplicationBase;
import com.facebook.appevents.l;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.ironsource.adqualitysdk.sdk.i.sf;

import io.cloudx.sdk.CloudX;
import io.cloudx.sdk.CloudXInitializationConfiguration;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.h0;
import kotlin.o;
import kotlin.p_2;

public final class CloudXNetwork implements AdNetwork {
    /**
     * An empty key makes initialize skip the SDK start.
     */
    public final String appKey;
    public final AtomicBoolean initialized;

    public CloudXNetwork(String appKey) {
        this.appKey = appKey;
        this.initialized = new AtomicBoolean(false);
    }

    @Override
    public final AppOpenCallbacks createAppOpenAd(SimpleAdsConfiguration config) {
        // There is no CloudX app-open format here, so callers get null.
        return null;
    }

    @Override
    public final InterstitialController createInterstitialAd(InterstitialAdsConfiguration config, boolean remoteConfigEnabled, sf playbackHelper) {
        // The playback helper goes to the CloudX interstitial controller together with the config.
        return new com.garlano.coreprovider.ads.interstitials.CloudXInterstitialController(config, playbackHelper);
    }

    @Override
    public final void initialize(ObfuscatedApplicationBase application) {
        Object result;
        // The flag is set before the key is checked, so with an empty key the first call uses up
        // the one chance and every call does nothing.
        if (!this.initialized.compareAndSet(false, true) || this.appKey.length() == 0) {
            return;
        }
        // Any Throwable from CloudX.initialize is caught and wrapped in an o, and p_2.a then gives
        // it back. A non-null one is recorded, so the failure does not reach the caller.
        try {
            CloudX.initialize(application, CloudXInitializationConfiguration.Companion.builder(this.appKey).build(), new CloudXInitListener());
            result = h0.a;
        } catch (Throwable t) {
            result = new o(t);
        }
        Throwable error = p_2.a(result);
        if (error != null) {
            FirebaseCrashlytics.getInstance().recordException(error);
        }
    }

    @Override
    public final BannerAdapter createBannerAd(BannerAdsConfiguration config, boolean mibeFenEnabled, com.google.android.material.shape.e adBannerBorderStyle) {
        // The border style is passed on to the CloudX banner.
        return new CloudXBannerAd(config, adBannerBorderStyle);
    }

    @Override
    public final l createNativeAd(SimpleAdsConfiguration adConfig, boolean enabled) {
        return null;
    }

    @Override
    public final com.garlano.coreprovider.ads.domain.AdNetworkType getNetwork() {
        return com.garlano.coreprovider.ads.domain.AdNetworkType.CLOUDX;
    }
}
