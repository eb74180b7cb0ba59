/*
 * Builds banner, rewarded and interstitial ad objects from one of two adapter families chosen by
 * f, then hands each ad's work to k.u as a Runnable. Each method casts the shared g to that
 * family's request type and the inherited e_3 to c, and attaches a handler wrapper to the new ad's
 * g field. Each method returns without waiting for the Runnable. Nothing here assigns g, so each
 * ad gets whatever g holds when the method runs.
 */
package com.unity3d.scar.adapter.v2100;

import android.content.Context;

import androidx.core.provider.m;
import androidx.media.h;

import com.google.android.exoplayer2.upstream.v;
import com.google.android.gms.ads.AdView;
import com.unity3d.scar.adapter.common.c;
import com.unity3d.scar.adapter.v2100.scarads.d;
import com.unity3d.scar.adapter.v2100.scarads.e;
import com.unity3d.scar.adapter.v2100.scarads.g;
import com.unity3d.scar.adapter.v2100.scarads.i;
import com.unity3d.scar.adapter.v2300.scarads.b;
import com.unity3d.services.ads.gmascar.handlers.ScarBannerAdHandler;
import com.unity3d.services.ads.gmascar.handlers.ScarInterstitialAdHandler;
import com.unity3d.services.ads.gmascar.handlers.ScarRewardedAdHandler;
import com.unity3d.services.banners.BannerView;

import io.ktor.util.pipeline.k;

public final class a extends h {
    /**
     * If g is non-null and its type does not match the family that f selects, the cast in each
     * method throws ClassCastException.
     */
    public Object g;
    // 0 builds the v2100 ads, any other value the v2300 ones
    public final int f;

    /**
     * The callback goes to the superclass, and the variant is final, so one instance never mixes
     * the two families.
     */
    public a(c callback, int variant) {
        super(callback);
        f = variant;
    }

    @Override
    public final void a(
        Context context,
        BannerView unityBannerView,
        com.unity3d.scar.adapter.common.scarads.c scarAdInfo,
        int width,
        int height,
        ScarBannerAdHandler handler
    ) {
        switch (f) {
            case 0: {
                // The last constructor argument here differs by family (0 for v2100, 1 for v2300),
                // while in b and c it follows the ad kind instead.
                com.unity3d.scar.adapter.v2100.scarads.c bannerAd = new com.unity3d.scar.adapter.v2100.scarads.c(
                    context, scarAdInfo, (com.unity3d.scar.adapter.v2100.requests.a) g, (c) e_3, 0);

                // The host view, size and a fresh AdView are stored on the ad before the Runnable
                // is built, so they are in place when it runs.
                bannerAd.h = unityBannerView;
                bannerAd.i = width;
                bannerAd.j = height;
                bannerAd.k = new AdView(context);
                // The wrapper gets both the Unity handler and the ad itself, and it is set before
                // hand-off so events can reach the handler.
                bannerAd.g = new d(handler, bannerAd);

                // The ad is wrapped in v with constant 22 (23 in the other branch) and given to
                // k.u; this method returns at once.
                k.u(new v(bannerAd, 22));
                return;
            }

            default: {
                com.unity3d.scar.adapter.v2300.scarads.a bannerAd = new com.unity3d.scar.adapter.v2300.scarads.a(
                    context, scarAdInfo, (com.unity3d.scar.adapter.v2300.requests.a) g, (c) e_3, 1);

                bannerAd.h = unityBannerView;
                bannerAd.i = width;
                bannerAd.j = height;
                bannerAd.k = new AdView(context);
                bannerAd.g = new b(handler, bannerAd);

                k.u(new v(bannerAd, 23));
                return;
            }
        }
    }

    @Override
    public final void b(
            Context context,
            com.unity3d.scar.adapter.common.scarads.c scarAdInfo,
            ScarRewardedAdHandler handler
    ) {
        switch (f) {
            case 0: {
                // Rewarded and interstitial ads share this class and differ here only in the last
                // argument (1 here, 0 in c) and in the wrapper attached.
                e rewardedAd = new e(
                    context, scarAdInfo, (com.unity3d.scar.adapter.v2100.requests.a) g, (c) e_3, 1);

                rewardedAd.g = new i(handler, rewardedAd);

                // m receives this adapter, the ad and scarAdInfo plus a constant; each of the four
                // rewarded and interstitial branches uses its own constant, from 13 through 16.
                Runnable runnableWithHandledException = new m(
                    this, rewardedAd, scarAdInfo, 14);

                k.u(runnableWithHandledException);
                return;
            }

            default: {
                com.unity3d.scar.adapter.v2300.scarads.c rewardedAd = new com.unity3d.scar.adapter.v2300.scarads.c(
                    context, scarAdInfo, (com.unity3d.scar.adapter.v2300.requests.a) g, (c) e_3, 1);

                rewardedAd.g = new com.unity3d.scar.adapter.v2300.scarads.e(handler, rewardedAd);

                Runnable runnableWithHandledException = new m(
                    this, rewardedAd, scarAdInfo, 16);

                k.u(runnableWithHandledException);
                return;
            }
        }
    }

    @Override
    public final void c(
                    Context context,
                    com.unity3d.scar.adapter.common.scarads.c scarAdInfo,
                    ScarInterstitialAdHandler handler
    ) {
        switch (f) {
            case 0: {
                e interstitialAd = new e(
                    context, scarAdInfo, (com.unity3d.scar.adapter.v2100.requests.a) g, (c) e_3, 0);

                // The wrapper is attached before m is built, so it is present on the ad by the
                // time k.u runs the Runnable.
                interstitialAd.g = new g(handler, interstitialAd);

                Runnable runnableWithHandledException = new m(
                    this, interstitialAd, scarAdInfo, 13);

                k.u(runnableWithHandledException);
                return;
            }

            default: {
                com.unity3d.scar.adapter.v2300.scarads.c interstitialAd = new com.unity3d.scar.adapter.v2300.scarads.c(
                    context, scarAdInfo, (com.unity3d.scar.adapter.v2300.requests.a) g, (c) e_3, 0);

                interstitialAd.g = new com.unity3d.scar.adapter.v2300.scarads.d(handler, interstitialAd);

                Runnable runnableWithHandledException = new m(
                    this, interstitialAd, scarAdInfo, 15);

                k.u(runnableWithHandledException);
                return;
            }
        }
    }
}
