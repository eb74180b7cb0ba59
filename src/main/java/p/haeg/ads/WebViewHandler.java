package p.haeg.ads;

import android.webkit.WebView;

/**
 * Receives the web view found in an ad (CallbackDispatcher 12).
 * Nothing in the tree builds one yet: it keeps the last value handed to it (see README).
 */
public class WebViewHandler {
    public WebView value;

    public static void onWebView(WebViewHandler target, WebView webView) {
        target.value = webView;
    }
}
