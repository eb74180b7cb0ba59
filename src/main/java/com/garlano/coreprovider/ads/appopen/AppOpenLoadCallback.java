/*
 * Load callback for one app-open request; it updates the AppOpenAdHolder's result and reports it
 * through the holder's callback S. On success it wires the holder's paid listener and full-screen
 * callback into the ad, stores the ad in the AdMobAppOpen, and records the load time since
 * createdAt and the adapter name. On failure it clears the ad and records cause 3 and whether a
 * retry is advised.
 */
package com.garlano.coreprovider.ads.appopen;

import com.google.android.gms.ads.AdsExtensionsKt;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.garlano.coreprovider.ads.domain.AdRequestLoadResult;

import java.time.Duration;
import java.time.Instant;

public final class AppOpenLoadCallback extends AppOpenAd.AppOpenAdLoadCallback {

    public final AppOpenAdHolder manager;
    public final AdMobAppOpen holder;

    public AppOpenLoadCallback(AppOpenAdHolder manager, AdMobAppOpen holder) {
        super();
        this.manager = manager;
        this.holder = holder;
    }

    @Override
    public final void onAdLoaded(AppOpenAd ad) {
        ad.setOnPaidEventListener(manager.listener);
        holder.appOpenAd = ad;

        boolean hasResponseIdChanged = manager.hasResponseIdChanged();

        AdRequestLoadResult adState = manager.adState;

        Duration time = Duration.between(manager.createdAt, Instant.now());
        String networkName = AdsExtensionsKt.getLoadedAdapterSourceName(ad);
        // The adapter name falls back to unknown when the SDK reports none.
        if(networkName == null) networkName = "unknown";

        // The paid value is dropped when the response id changed
        AdRequestLoadResult gadError = AdRequestLoadResult.copy(adState, null, true,
                0, false, time, networkName,
                hasResponseIdChanged ? null : manager.adState.getPaidAdValue(), 673);

        manager.adState = gadError;

        // The full-screen callback is attached before S is told, so it is already in place when
        // the result is handed on.
        ad.setFullScreenContentCallback(manager.loader);

        manager.callback.S(manager.adState);
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError adError) {
        timber.log.c logTree = timber.log.e.a;
        adError.getMessage();
        logTree.getClass();
        holder.appOpenAd = null;

        manager.hasResponseIdChanged();

        AdRequestLoadResult adState = manager.adState;

        // Elapsed time runs from request creation to now; a request created 1,500 ms earlier gives
        // a 1.5-second duration.
        Duration time = Duration.between(manager.createdAt, Instant.now());

        AdRequestLoadResult gadError = AdRequestLoadResult.copy(adState,  null, false,
                3, AdsExtensionsKt.shouldRetryRequest(adError), time,
                 "", null, 673);

        manager.adState = gadError;

        manager.callback.S(manager.adState);
    }
}
