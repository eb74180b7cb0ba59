// Stand-in for Tapjoy's split web view (an ad network's SDK, not served here), as
// the ad quality SDK reads it: a frame around the web view that shows the ad.
package com.tapjoy;

import android.content.Context;
import android.webkit.WebView;
import android.widget.FrameLayout;

public class TJSplitWebView extends FrameLayout {
    private final WebView webView;

    public TJSplitWebView(Context context) {
        super(context);
        webView = new WebView(context);
        addView(webView);
    }

    public WebView getWebView() {
        return webView;
    }
}
