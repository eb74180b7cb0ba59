// Stand-in for org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface (the
// WebView support boundary, shipped with androidx.webkit, which is not served here): the WebView
// implementation's entry point: its features and the handlers of its other boundary interfaces.
package org.chromium.support_lib_boundary;

import android.webkit.WebView;

import java.lang.reflect.InvocationHandler;

public interface WebViewProviderFactoryBoundaryInterface {
    String[] getSupportedFeatures();

    InvocationHandler createWebView(WebView webView);

    InvocationHandler getProfileStore();

    InvocationHandler getStatics();

    InvocationHandler getWebkitToCompatConverter();
}
