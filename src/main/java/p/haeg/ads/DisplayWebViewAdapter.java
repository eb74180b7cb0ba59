package p.haeg.ads;

import android.webkit.WebView;

/**
 * Receives the web view of a displayed ad (FunctionCallbackDispatcher 2).
 * Nothing in the tree builds one yet: it keeps the last value handed to it (see README).
 */
public class DisplayWebViewAdapter {
    public WebView value;

    public static kotlin.Unit onWebViewFound(DisplayWebViewAdapter target, WebView webView) {
        target.value = webView;
        return kotlin.Unit.INSTANCE;
    }
}
