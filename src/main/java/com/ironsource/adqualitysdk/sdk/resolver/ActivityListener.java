// Written for the build: the ad quality SDK's listener for what happens in an ad's web
// view on an activity (page loaded, render start, media and click events, attach, pause, share,
// visibility), held by no source file; with the members that its implementers write.
package com.ironsource.adqualitysdk.sdk.resolver;

import android.webkit.WebView;

import org.json.JSONObject;

public interface ActivityListener {
    void onPageLoaded(JSONObject json, WebView webView, Object extra, Object host);

    void onRenderStart(JSONObject json, Object target, Object host);

    void onMediaEvent(JSONObject json, Object target, TouchEvent motionEvent, Object host);

    void onClickEvent(JSONObject json, Object target, Object host);

    void onViewAttached(JSONObject json, WebView webView, Object host);

    void onPause(JSONObject json, Object target, Object host);

    void onShare(JSONObject json, Object target, Object extra, Object host);

    void onVisibilityChanged(JSONObject json, Object target, Object host);
}
