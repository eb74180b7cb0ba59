/*
 * Declares three entry points that each take a Context, ad info and a handler for one ad kind:
 * interstitial, rewarded or banner.
 */
package com.unity3d.scar.adapter.common;

import android.content.Context;

import com.unity3d.services.ads.gmascar.handlers.ScarBannerAdHandler;
import com.unity3d.services.ads.gmascar.handlers.ScarInterstitialAdHandler;
import com.unity3d.services.ads.gmascar.handlers.ScarRewardedAdHandler;
import com.unity3d.services.banners.BannerView;

public interface e {
    /**
     * Takes the interstitial handler that the implementation wires into the ad it builds.
     */
    void c(
        Context context,
        com.unity3d.scar.adapter.common.scarads.c scarAdInfo,
        ScarInterstitialAdHandler eScarInterstitialAdHandler);

    /**
     * Same shape as c, but for a rewarded ad and its handler.
     */
    void b(
        Context context,
        com.unity3d.scar.adapter.common.scarads.c scarAdInfo,
        ScarRewardedAdHandler eScarRewardedAdHandler);

    /**
     * Banner loading also needs the host BannerView and the requested width and height.
     */
    void a(
        Context context,
        BannerView bannerView,
        com.unity3d.scar.adapter.common.scarads.c scarAdInfo,
        int width,
        int height,
        ScarBannerAdHandler eBannerHandler);
}
