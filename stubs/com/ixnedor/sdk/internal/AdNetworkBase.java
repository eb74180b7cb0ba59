// Stand-in for the Ixnedor SDK's ad loading service (the ad network is not served): the ad it loads
// and the listener it reports to.
package com.ixnedor.sdk.internal;

import com.ixnedor.sdk.adsbase.adlisteners.AdEventListener;

public abstract class AdNetworkBase {
    public final HtmlAd ad;
    public final AdEventListener listener;

    protected AdNetworkBase(HtmlAd ad, AdEventListener listener) {
        this.ad = ad;
        this.listener = listener;
    }
}
