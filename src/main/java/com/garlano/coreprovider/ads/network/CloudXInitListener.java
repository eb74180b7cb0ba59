/*
 * Receives the outcome of CloudX SDK initialization. Neither callback changes any state; the
 * failure path only reads the error and touches the logger e.a.
 */
package com.garlano.coreprovider.ads.network;

import io.cloudx.sdk.CloudXError;
import io.cloudx.sdk.CloudXErrorCode;
import io.cloudx.sdk.CloudXInitializationListener;
import io.cloudx.sdk.CloudXSdkConfiguration;

import java.util.Objects;

import timber.log.e;

public final class CloudXInitListener implements CloudXInitializationListener {
    @Override
    public final void onInitializationFailed(CloudXError error) {
        timber.log.c logger = e.a;
        // Reads the error code and message but keeps no reference to them.
        CloudXErrorCode code = error.getCode();
        error.getMessage();
        Objects.toString(code);
        logger.getClass();
    }

    @Override
    public final void onInitialized(CloudXSdkConfiguration configuration) {
        e.a.getClass();
    }
}
