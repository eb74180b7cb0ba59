package p.haeg.ads;

import android.webkit.WebView;

/**
 * Receives the web view found in an ad (VideoCallbackDispatcher 2).
 * Nothing in the tree builds one yet: it keeps the last value handed to it (see README).
 */
public class WebViewCollector {
    public WebView value;

    public static void onWebViewFound(WebViewCollector target, Object payload, WebView webView) {
        target.value = webView;
    }
}
