// Stand-in for the minified name com.ironsource.adqualitysdk.sdk.resolver.pi (ad quality SDK not
// served): the listener an ad network's events go to, each with the event's JSON payload, the ad
// object it concerns and its source (f with the event's info yi, j and c with the ad's web view).
package com.ironsource.adqualitysdk.sdk.resolver;

import android.webkit.WebView;

import org.json.JSONObject;

public interface pi {
    void n(JSONObject payload, Object target, Object data, Object source);

    void g(JSONObject payload, Object target, Object source);

    void d(JSONObject payload, Object target, Object source);

    void p(JSONObject payload, Object target, Object source);

    void l(JSONObject payload, Object target, Object source);

    void f(JSONObject payload, Object target, yi info, Object source);

    void j(JSONObject payload, WebView webView, Object source);

    void c(JSONObject payload, WebView webView, Object target, Object source);
}
