package p.haeg.ads;

import android.webkit.WebView;

/** Hears the web view found in an ad (CallbackDispatcher 13). */
public interface WebViewConsumer {
    void onWebView(WebView webView);
}
