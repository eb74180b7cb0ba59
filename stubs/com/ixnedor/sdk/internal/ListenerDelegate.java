// Stand-in for the Ixnedor SDK's service that loads an ad for its preferences (the ad network is not
// served), as VideoAdController2 builds it when no ad markup id is given.
package com.ixnedor.sdk.internal;

import android.content.Context;

import com.ixnedor.sdk.adsbase.adlisteners.AdEventListener;
import com.ixnedor.sdk.adsbase.model.AdPreferences;

public final class ListenerDelegate extends AdNetworkBase {
    public final AdPreferences preferences;
    public final AdPreferences.Placement placement;

    public ListenerDelegate(Context context, HtmlAd ad, AdPreferences preferences, AdEventListener listener,
                            AdPreferences.Placement placement, ServiceProvider adCacheManager,
                            ServiceProvider videoDownloader, ServiceProvider webViewFactory,
                            ServiceProvider httpClient, ServiceProvider networkApiExecutor,
                            ServiceProvider eventTracer, ServiceProvider webViewCacheLoader) {
        super(ad, listener);
        this.preferences = preferences;
        this.placement = placement;
    }
}
