// Stand-in for the Moat viewability SDK (com.moat.analytics.mobile.mat, not served here; a measurement service):
// a web ad's tracker, made for its web view; it keeps its listener and tracks nothing.
package com.moat.analytics.mobile.mat;

import android.webkit.WebView;

public final class WebAdTracker {
    private final WebView webView;
    private TrackerListener listener;

    WebAdTracker(WebView webView) {
        this.webView = webView;
    }

    public void setListener(TrackerListener listener) {
        this.listener = listener;
    }
}
