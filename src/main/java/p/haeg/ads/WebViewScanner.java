package p.haeg.ads;

import android.webkit.WebView;

/**
 * The target of a web view scan: hears the web view found (CallbackDispatcher 0, VideoCallbackDispatcher 8).
 * Nothing in the tree builds one yet: it keeps the last value handed to it (see README).
 */
public class WebViewScanner {
    public WebView value;

    public static void onWebViewFound(WebViewScanner target, WebView webView) {
        target.value = webView;
    }

    public static void onWebViewFound(WebViewScanner target, Object payload, WebView webView) {
        target.value = webView;
    }

    /** Hears the web view found by a scan (FunctionCallbackDispatcher 5). */
    public interface Callback {
        Object onWebViewFound(WebView webView);
    }
}
