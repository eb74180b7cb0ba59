// Stand-in for the Ixnedor SDK's HTML ad (the ad network is not served): holds the context, the
// placement and the service providers that its subclasses read, the markup it was given and the
// orientation (1 portrait, 2 landscape); it is ready once it holds markup.
package com.ixnedor.sdk.internal;

import android.content.Context;

import com.ixnedor.sdk.adsbase.Ad;
import com.ixnedor.sdk.adsbase.adlisteners.AdEventListener;
import com.ixnedor.sdk.adsbase.model.AdPreferences;

public abstract class HtmlAd extends Ad {
    protected final Context context;
    protected final AdPreferences.Placement placement;
    protected final ServiceProvider adCacheManager;
    protected final ServiceProvider videoDownloader;
    protected final ServiceProvider webViewFactory;
    protected final ServiceProvider httpClient;
    protected final ServiceProvider networkApiExecutor;
    protected final ServiceProvider eventTracer;
    protected final ServiceProvider webViewCacheLoader;
    protected int orientation;
    private String markup;

    protected HtmlAd(Context context, AdPreferences.Placement placement, ServiceProvider adCacheManager,
                     ServiceProvider videoDownloader, ServiceProvider webViewFactory, ServiceProvider httpClient,
                     ServiceProvider networkApiExecutor, ServiceProvider eventTracer,
                     ServiceProvider webViewCacheLoader, ServiceProvider settingsProvider) {
        this.context = context;
        this.placement = placement;
        this.adCacheManager = adCacheManager;
        this.videoDownloader = videoDownloader;
        this.webViewFactory = webViewFactory;
        this.httpClient = httpClient;
        this.networkApiExecutor = networkApiExecutor;
        this.eventTracer = eventTracer;
        this.webViewCacheLoader = webViewCacheLoader;
    }

    public boolean isReady() {
        return markup != null;
    }

    public void parseMarkup(String markup) {
        this.markup = markup;
    }

    /** The service that loads this ad for the preferences and reports to the listener. */
    public abstract AdNetworkBase createService(AdPreferences preferences, AdEventListener listener, String s);
}
