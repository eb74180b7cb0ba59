/*
 * Adapts listener callbacks that receive their target and host as plain Objects to the typed
 * WebViewHandler stored in handler. Each callback casts the host to an Activity. Where the
 * interface does not already type the target, it also casts the target to a WebView. It then
 * passes the JSON payload and any extra argument unchanged to the handler method of the same name.
 * The bridge keeps no state besides handler, which must be assigned before the first callback
 * arrives.
 */
package com.ironsource.adqualitysdk.sdk.resolver;

import android.app.Activity;
import android.webkit.WebView;

import org.json.JSONObject;

public final class ActivityEventBridge implements ActivityListener {

    /**
     * Read afresh on every callback, so reassigning it redirects later events; while it is null
     * every callback throws NullPointerException.
     */
    public WebViewHandler handler;

    @Override
    public final void onPageLoaded(JSONObject json, WebView webView, Object extra, Object host) {
        WebViewHandler webViewEventHandler = this.handler;
        // A host that is not an Activity makes this cast, and every host cast below, throw
        // ClassCastException before the handler is reached.
        Activity activity = (Activity) host;
        webViewEventHandler.onPageLoaded(json, webView, extra, activity);
    }

    @Override
    public final void onRenderStart(JSONObject json, Object target, Object host) {
        // Only callbacks whose interface types the target as Object cast it; onPageLoaded and
        // onViewAttached already receive a WebView.
        WebView webView = (WebView) target;
        WebViewHandler webViewEventHandler = this.handler;
        Activity activity = (Activity) host;
        webViewEventHandler.onRenderStart(json, webView, activity);
    }

    @Override
    public final void onMediaEvent(JSONObject json, Object target, TouchEvent motionEvent, Object host) {
        WebView webView = (WebView) target;
        WebViewHandler webViewEventHandler = this.handler;
        Activity activity = (Activity) host;
        webViewEventHandler.onMediaEvent(json, webView, motionEvent, activity);
    }

    @Override
    public final void onClickEvent(JSONObject json, Object target, Object host) {
        WebView webView = (WebView) target;
        WebViewHandler webViewEventHandler = this.handler;
        Activity activity = (Activity) host;
        webViewEventHandler.onClickEvent(json, webView, activity);
    }

    @Override
    public final void onViewAttached(JSONObject json, WebView webView, Object host) {
        WebViewHandler webViewEventHandler = this.handler;
        Activity activity = (Activity) host;
        webViewEventHandler.onViewAttached(json, webView, activity);
    }

    @Override
    public final void onPause(JSONObject json, Object target, Object host) {
        WebView webView = (WebView) target;
        WebViewHandler webViewEventHandler = this.handler;
        Activity activity = (Activity) host;
        webViewEventHandler.onPause(json, webView, activity);
    }

    @Override
    public final void onShare(JSONObject json, Object target, Object extra, Object host) {
        WebView webView = (WebView) target;
        WebViewHandler webViewEventHandler = this.handler;
        Activity activity = (Activity) host;
        webViewEventHandler.onShare(json, webView, extra, activity);
    }

    @Override
    public final void onVisibilityChanged(JSONObject json, Object target, Object host) {
        WebView webView = (WebView) target;
        WebViewHandler webViewEventHandler = this.handler;
        Activity activity = (Activity) host;
        webViewEventHandler.onVisibilityChanged(json, webView, activity);
    }
}
