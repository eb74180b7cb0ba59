// Stand-in for the Ixnedor SDK's service that loads an ad from a given markup id (the ad network is
// not served), as VideoAdController2 builds it when one is given.
package com.ixnedor.sdk.internal;

import android.content.Context;

import com.ixnedor.sdk.adsbase.adlisteners.AdEventListener;

public final class ListenerHandler extends AdNetworkBase {
    public final String markupId;

    public ListenerHandler(Context context, HtmlAd ad, AdEventListener listener, ServiceProvider webViewFactory,
                           ServiceProvider networkApiExecutor, ServiceProvider eventTracer,
                           ServiceProvider webViewCacheLoader, String markupId, ServiceProvider httpClient,
                           ServiceProvider videoDownloader) {
        super(ad, listener);
        this.markupId = markupId;
    }
}
