// Stand-in for Google Mobile Ads' Verve (HyBid) mediation adapter, not served here: a(callback,
// success) tells the mediation start-up how the HyBid SDK's start ended.
package com.google.ads.mediation.verve;

import com.google.android.gms.ads.mediation.InitializationCompleteCallback;

public final class VerveMediationAdapter {
    private VerveMediationAdapter() {
    }

    public static void a(InitializationCompleteCallback callback, boolean success) {
        if (callback == null) {
            return;
        }
        if (success) {
            callback.onInitializationSucceeded();
        } else {
            callback.onInitializationFailed("HyBid SDK failed to initialise");
        }
    }
}
