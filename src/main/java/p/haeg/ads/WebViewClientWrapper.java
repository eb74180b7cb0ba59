package p.haeg.ads;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * A web view's own client, kept while BannerWebViewManager watches the web view, so that it can be
 * put back; page loads go on to it. release() drops it.
 */
public class WebViewClientWrapper extends WebViewClient {
    private WebViewClient originalClient;

    public WebViewClientWrapper(WebViewClient originalClient) {
        this.originalClient = originalClient;
    }

    public WebViewClient getOriginalClient() {
        return originalClient;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        if (originalClient != null) {
            originalClient.onPageFinished(view, url);
        }
    }

    public void release() {
        originalClient = null;
    }
}
