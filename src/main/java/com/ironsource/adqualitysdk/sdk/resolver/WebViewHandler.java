// Written for the build: the ad quality SDK's handler of an ad web view's events on
// its activity, to which ActivityEventBridge hands them, held by no source file; with the
// members that its callers call.
package com.ironsource.adqualitysdk.sdk.resolver;

import android.app.Activity;
import android.webkit.WebView;

import org.json.JSONObject;

public interface WebViewHandler {
    void onPageLoaded(JSONObject json, WebView webView, Object extra, Activity activity);

    void onRenderStart(JSONObject json, WebView webView, Activity activity);

    void onMediaEvent(JSONObject json, WebView webView, TouchEvent motionEvent, Activity activity);

    void onClickEvent(JSONObject json, WebView webView, Activity activity);

    void onViewAttached(JSONObject json, WebView webView, Activity activity);

    void onPause(JSONObject json, WebView webView, Activity activity);

    void onShare(JSONObject json, WebView webView, Object extra, Activity activity);

    void onVisibilityChanged(JSONObject json, WebView webView, Activity activity);
}
