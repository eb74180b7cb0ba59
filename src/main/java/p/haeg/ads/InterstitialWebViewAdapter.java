package p.haeg.ads;

import android.webkit.WebView;

/** Holds the callback that hears an interstitial's web view (FunctionCallbackDispatcher 17). */
public final class InterstitialWebViewAdapter {
    private InterstitialWebViewAdapter() {
    }

    public interface WebViewCallback {
        Object onWebViewFound(WebView webView);
    }
}
