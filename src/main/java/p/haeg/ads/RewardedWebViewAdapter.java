package p.haeg.ads;

import android.webkit.WebView;

/**
 * Receives the web view of a rewarded ad (FunctionCallbackDispatcher 16).
 * Nothing in the tree builds one yet: it keeps the last value handed to it (see README).
 */
public class RewardedWebViewAdapter {
    public WebView value;

    public static kotlin.Unit onWebViewFound(RewardedWebViewAdapter target, WebView webView) {
        target.value = webView;
        return kotlin.Unit.INSTANCE;
    }
}
