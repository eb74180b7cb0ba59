// Stand-in for the Moat viewability SDK (com.moat.analytics.mobile.mat, not served here; a measurement service):
// makes the trackers.
package com.moat.analytics.mobile.mat;

import android.webkit.WebView;

public final class MoatFactory {
    private MoatFactory() {
    }

    public static MoatFactory create() {
        return new MoatFactory();
    }

    public WebAdTracker createWebAdTracker(WebView webView) {
        return new WebAdTracker(webView);
    }
}
