package p.haeg.ads;

import android.webkit.WebView;

/**
 * Receives the web view of an ad (FunctionCallbackDispatcher 15).
 * Nothing in the tree builds one yet: it keeps the last value handed to it (see README).
 */
public class FallbackAdapter {
    public WebView value;

    public static kotlin.Unit onWebViewFound(FallbackAdapter target, WebView webView) {
        target.value = webView;
        return kotlin.Unit.INSTANCE;
    }
}
