/*
 * Contract for one ad provider: a factory for each ad format, a one-time SDK start and the
 * provider's type tag. In the shown implementations createAppOpenAd and createNativeAd may return
 * null, so callers must check the result.
 */
package com.garlano.coreprovider.ads.network;

import com.garlano.coreprovider.ads.appopen.AppOpenCallbacks;
import com.garlano.coreprovider.ads.banners.BannerAdapter;
import com.garlano.coreprovider.ads.domain.BannerAdsConfiguration;
import com.garlano.coreprovider.ads.domain.InterstitialAdsConfiguration;
import com.garlano.coreprovider.ads.domain.SimpleAdsConfiguration;
import com.garlano.coreprovider.ads.interstitials.InterstitialController;
import com.garlano.ituner.ObfuscatedApplicationBase;
import com.facebook.appevents.l;
import com.ironsource.adqualitysdk.sdk.i.sf;

public interface AdNetwork {
    AppOpenCallbacks createAppOpenAd(SimpleAdsConfiguration config);

    InterstitialController createInterstitialAd(
        InterstitialAdsConfiguration config, boolean withSessionRestrictions, sf playbackHelper);

    /**
     * The shown implementations ignore every call after the first, guarded by an AtomicBoolean.
     */
    void initialize(ObfuscatedApplicationBase application);

    BannerAdapter createBannerAd(
        BannerAdsConfiguration config,
        boolean isMuted,
        com.google.android.material.shape.e adBannerBorderStyle);

    l createNativeAd(SimpleAdsConfiguration adConfig, boolean enabled);

    /**
     * Identifies which provider an instance wraps.
     */
    com.garlano.coreprovider.ads.domain.AdNetworkType getNetwork();
}
