/*
 * Keeps a reference to the job started while checking a loaded native ad.
 */
package com.garlano.coreprovider.ads.natives.admob;

import kotlinx.coroutines.b2;

public final class NativeAdLoadJobHolder {
    public final b2 job;

    public NativeAdLoadJobHolder(b2 job, NativeAdRequest request) {
        this.job = job;
    }
}
