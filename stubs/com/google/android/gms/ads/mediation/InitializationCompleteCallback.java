// Stand-in for Google Mobile Ads (play-services-ads, not served here): told when a mediation adapter
// has started or failed to.
package com.google.android.gms.ads.mediation;

public interface InitializationCompleteCallback {
    void onInitializationSucceeded();

    void onInitializationFailed(String error);
}
