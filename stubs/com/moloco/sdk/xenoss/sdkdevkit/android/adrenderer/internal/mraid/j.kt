// Stand-in for a minified Moloco SDK class, not served (ad SDKs get plain
// stand-ins): the MRAID controller of an ad's web view; g runs the bridge's scripts in that view.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid

import android.webkit.WebView

class j(webView: WebView) {
    @JvmField val g = Bridge(webView)

    /** e runs a script of the MRAID bridge in the ad's web view. */
    class Bridge(private val webView: WebView) {
        fun e(script: String) {
            webView.post { webView.evaluateJavascript(script, null) }
        }
    }
}
