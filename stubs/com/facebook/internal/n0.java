// Minified name the code calls for androidx.webkit's WebViewFeature.isFeatureSupported; hands on
// to the androidx.webkit stand-in.
package com.facebook.internal;

import androidx.webkit.WebViewFeature;

public final class n0 {
    private n0() {}

    public static boolean I(String feature) {
        return WebViewFeature.isFeatureSupported(feature);
    }
}
