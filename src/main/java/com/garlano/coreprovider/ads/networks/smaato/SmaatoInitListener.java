/*
 * Listens for the Smaato SDK's initialisation result; neither callback changes any state or passes
 * the outcome or the error message on.
 */
package com.garlano.coreprovider.ads.networks.smaato;

import com.smaato.sdk.core.SmaatoSdk;

import timber.log.e;

public final class SmaatoInitListener implements SmaatoSdk.SmaatoSdkInitialisationListener {

    @Override
    public void onInitialisationSuccess() {

        e.a.getClass();
    }

    @Override
    public void onInitialisationFailure(String errorMessage) {

        e.a.getClass();
    }
}
