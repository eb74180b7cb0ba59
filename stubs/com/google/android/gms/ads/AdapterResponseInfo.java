// Stand-in for Google Mobile Ads (play-services-ads, not served by any registry here). The adapter that
// filled a request: for the stand-in always its own placeholder source, served through the AdMob
// network's adapter.
package com.google.android.gms.ads;

public final class AdapterResponseInfo {
    public String getAdSourceName() {
        return "Placeholder";
    }

    public String getAdSourceInstanceName() {
        return "Placeholder";
    }

    public String getAdapterClassName() {
        return com.google.ads.mediation.admob.AdMobAdapter.class.getName();
    }

    /** The error of an adapter that did not fill: the stand-in's adapter always fills. */
    public AdError getAdError() {
        return null;
    }
}
