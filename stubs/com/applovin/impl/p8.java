// Stand-in for AppLovin's minified com.applovin.impl.p8, not served (ad SDKs get plain stand-ins): web view helpers; b runs a script in the web view and reports through the listener (the stand-in runs the script only).
package com.applovin.impl;

import android.webkit.WebView;

public class p8 {
    public static void b(WebView webView, String script, u4 listener) {
        webView.evaluateJavascript(script, null);
    }
}
