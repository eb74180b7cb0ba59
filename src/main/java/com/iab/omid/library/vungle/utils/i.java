/*
 * Forwards to WebViewCompat to register a named JavaScript message listener on a WebView, limited
 * to the given origin rules, and to remove that listener again by the same name.
 */
package com.iab.omid.library.vungle.utils;

import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.webkit.WebViewCompat;

import java.util.Set;

public class i {

    public void a(@NonNull WebView webview, @NonNull String jsObjectName) {
        WebViewCompat.removeWebMessageListener(webview, jsObjectName);
    }

    public void a(
            @NonNull WebView webview,
            @NonNull String jsObjectName,
            @NonNull Set<String> allowedOriginRules,
            @NonNull WebViewCompat.WebMessageListener listener) {
        WebViewCompat.addWebMessageListener(webview, jsObjectName, allowedOriginRules, listener);
    }
}
