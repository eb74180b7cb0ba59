/*
 * Registers AdMob as an ad network and builds its app-open, interstitial, banner and native ad
 * objects from the given configurations. initialize does its work once per instance. It picks the
 * test device id list and applies it to the SDK request configuration, then starts the SDK and
 * mutes ad audio. The hashed id list is kept in a static field of HashedAndroidIdHelper, so every
 * caller reuses it.
 */
package com.garlano.coreprovider.ads.network;

import com.garlano.coreprovider.ads.appopen.AdMobAppOpen;
import com.garlano.coreprovider.ads.appopen.AppOpenCallbacks;
import com.garlano.coreprovider.ads.banners.AdMobBanner;
import com.garlano.coreprovider.ads.banners.BannerAdapter;
import com.garlano.coreprovider.ads.domain.BannerAdsConfiguration;
import com.garlano.coreprovider.ads.domain.InterstitialAdsConfiguration;
import com.garlano.coreprovider.ads.domain.SimpleAdsConfiguration;
import com.garlano.coreprovider.ads.interstitials.AdMobInterstitial;
import com.garlano.coreprovider.ads.interstitials.InterstitialController;
import com.garlano.coreprovider.ads.natives.admob.NativeAdRequest;
import com.garlano.coreprovider.test.HashedAndroidIdHelper;
import com.garlano.ituner.ObfuscatedApplicationBase;
import com.facebook.appevents.l;
import com.facebook.internal.n0;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.ironsource.adqualitysdk.sdk.i.sf;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.collections.z;

public final class AdMobNetwork implements AdNetwork {
    /**
     * Flipped to true by the first initialize call and never reset here.
     */
    public final AtomicBoolean initialized;

    public AdMobNetwork() {
        this.initialized = new AtomicBoolean(false);
    }

    @Override
    public final AppOpenCallbacks createAppOpenAd(SimpleAdsConfiguration config) {
        return new AdMobAppOpen(config);
    }

    @Override
    public final InterstitialController createInterstitialAd(InterstitialAdsConfiguration config, boolean remoteConfigEnabled, sf playbackHelper) {
        return new AdMobInterstitial(config, remoteConfigEnabled);
    }

    @Override
    public final void initialize(ObfuscatedApplicationBase application) {
        List testDeviceIds;
        // compareAndSet lets exactly one caller through even when threads race, and every later
        // call returns at once.
        if (!this.initialized.compareAndSet(false, true)) {
            return;
        }
        // Starts from the SDK's current request configuration, so settings other than test ids are
        // kept.
        RequestConfiguration.Builder newConfig = MobileAds.getRequestConfiguration().toBuilder();
        HashedAndroidIdHelper hasher = HashedAndroidIdHelper.INSTANCE;
        // When n0.H(application) is false, z.a is used as the test id list instead of the hashed
        // ids.
        if (!n0.H(application)) {
            testDeviceIds = z.a;
        } else {
            List cached = HashedAndroidIdHelper.deviceIdHashes;
            if (cached != null) {
                testDeviceIds = cached;
            } else {
                // The field is read again under the lock so that two threads arriving together
                // compute the hashes only once.
                synchronized(hasher) {
                    cached = HashedAndroidIdHelper.deviceIdHashes;
                    if (cached == null) {
                        cached = HashedAndroidIdHelper.getHashedAndroidIds(application);
                        HashedAndroidIdHelper.deviceIdHashes = cached;
                    }
                }
                testDeviceIds = cached;
            }
        }
        // The request configuration is applied before MobileAds.initialize is called, and volume
        // and mute are set afterwards, leaving ad audio at zero and muted.
        MobileAds.setRequestConfiguration(newConfig.setTestDeviceIds(testDeviceIds).build());
        MobileAds.initialize(application);
        MobileAds.setAppVolume(0.0f);
        MobileAds.setAppMuted(true);
    }

    @Override
    public final BannerAdapter createBannerAd(BannerAdsConfiguration config, boolean mibeFenEnabled, com.google.android.material.shape.e adBannerBorderStyle) {
        return new AdMobBanner(config, mibeFenEnabled);
    }

    @Override
    public final l createNativeAd(SimpleAdsConfiguration adConfig, boolean enabled) {
        return new NativeAdRequest(adConfig, enabled);
    }

    @Override
    public final com.garlano.coreprovider.ads.domain.AdNetworkType getNetwork() {
        return com.garlano.coreprovider.ads.domain.AdNetworkType.ADMOB;
    }
}
