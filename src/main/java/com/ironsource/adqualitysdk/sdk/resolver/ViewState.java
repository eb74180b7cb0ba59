// Written for the build: the state of one tracked web view that WebPageClient reports
// to, held by no source file: the prefix of the bridge's URLs, and what happens when a page
// changes, when a bridge URL is called and when the view navigates away. The tracker that makes it
// (WebViewAdTracker) stays out, so each of these is left to the class that fills it in.
package com.ironsource.adqualitysdk.sdk.resolver;

import android.webkit.WebView;

public abstract class ViewState {
    public String urlPrefix;

    public abstract void onPageChanged(WebView webView);

    public abstract void onBridgeCall(WebView webView, String prefix, String call);

    public abstract void onNavigation(WebView webView, String url, boolean userNavigation);
}
