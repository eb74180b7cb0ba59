/*
 * Adds AppLovin network extras that mute ad audio to an ad request builder.
 */
package com.garlano.coreprovider.ads.networks.applovin;

import android.os.Bundle;

import com.applovin.mediation.AppLovinExtras;
import com.applovin.mediation.ApplovinAdapter;
import com.google.ads.mediation.applovin.AppLovinMediationAdapter;
import com.google.android.gms.ads.AdRequest;

public abstract class AppLovinExtrasHelper {

    public static final void addAppLovinExtras(AdRequest.Builder adRequestBuilder) {
        Bundle bundle = new AppLovinExtras.Builder()
                .setMuteAudio(true)
                .build();

        // The same bundle is registered under both adapter classes, so the mute setting reaches
        // whichever of the two adapters handles the request.
        adRequestBuilder.addNetworkExtrasBundle(
                ApplovinAdapter.class,
                bundle
        );
        adRequestBuilder.addNetworkExtrasBundle(
                AppLovinMediationAdapter.class,
                bundle
        );
    }
}
