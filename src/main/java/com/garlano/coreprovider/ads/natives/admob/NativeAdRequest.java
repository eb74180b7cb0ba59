/*
 * Carries the ad configuration and enabled flag that AdMobNetwork.createNativeAd returns for
 * native ads.
 */
package com.garlano.coreprovider.ads.natives.admob;

import com.garlano.coreprovider.ads.domain.SimpleAdsConfiguration;
import com.facebook.appevents.l;

public final class NativeAdRequest extends l {
    public final SimpleAdsConfiguration adConfig;
    /**
     * When true, AdMobNativeLoadListener runs a block check before it handles a loaded ad.
     */
    public final boolean enabled;

    public NativeAdRequest(SimpleAdsConfiguration adConfig, boolean enabled) {
        this.adConfig = adConfig;
        this.enabled = enabled;
    }
}
