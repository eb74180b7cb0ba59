/*
 * WebViewClient that reports each page start and finish to a ViewState and routes URL loads. A URL
 * starting with the state's prefix is passed to onBridgeCall with the prefix removed and is not
 * loaded. Any other URL is reported through onNavigation with a flag and allowed to load.
 * pageStarted, pageFinished and the first original URL seen decide that flag.
 */
package com.ironsource.adqualitysdk.sdk.resolver;

import android.graphics.Bitmap;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public final class WebPageClient extends WebViewClient {
    public final ViewState viewState;
    public boolean pageStarted = false;
    /**
     * Set at the first finish or at the first non-bridge load, and overwritten on every bridge
     * call.
     */
    public String originalUrl = null;
    public boolean pageFinished = false;

    public WebPageClient(ViewState viewState) {
        this.viewState = viewState;
    }

    @Override
    public final void onPageFinished(WebView webView, String str) {
        // Reports the change before the flags move to the finished state.
        this.viewState.onPageChanged(webView);
        this.pageStarted = false;
        this.pageFinished = true;
        if (this.originalUrl == null) {
            this.originalUrl = webView.getOriginalUrl();
        }
    }

    @Override
    public final void onPageStarted(WebView webView, String str, Bitmap bitmap) {
        this.viewState.onPageChanged(webView);
        this.pageStarted = true;
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView webView, String str) {
        ViewState viewState = this.viewState;
        String str2 = viewState.urlPrefix;
        if (str.startsWith(str2)) {
            this.originalUrl = webView.getOriginalUrl();
            // Example: with prefix "app:" and URL "app:ping", onBridgeCall gets "ping". Returning
            // true stops the WebView from loading that URL.
            viewState.onBridgeCall(webView, str2, str.substring(str2.length()));
            return true;
        }
        if (this.originalUrl == null) {
            this.originalUrl = webView.getOriginalUrl();
        }
        // The flag is true when a load follows a start that came after an earlier finish
        // (onPageFinished clears pageStarted, so only a later onPageStarted makes both true), or
        // when the WebView's original URL differs from the recorded one.
        if ((this.pageStarted && this.pageFinished) || (webView.getOriginalUrl() != null && this.originalUrl != null && !webView.getOriginalUrl().equals(this.originalUrl))) {
            viewState.onNavigation(webView, str, true);
            // Both branches leave the client marked as finished and not started, and let the load
            // go ahead.
            this.pageFinished = true;
            this.pageStarted = false;
            return false;
        } else {
            viewState.onNavigation(webView, str, false);
            this.pageFinished = true;
            this.pageStarted = false;
            return false;
        }
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
        // The request-based overload passes the URL string on, so both callback forms share one
        // routing path.
        return shouldOverrideUrlLoading(webView, webResourceRequest.getUrl().toString());
    }
}
