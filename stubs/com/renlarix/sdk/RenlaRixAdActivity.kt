// Stand-in (cloudx part) for the RenlaRix SDK's fullscreen ad screen (an ad network, not served
// here): it shows the interstitial's creative in a web view, reports the render when created and
// the close when it goes away.
package com.renlarix.sdk

import android.app.Activity
import android.os.Bundle
import android.webkit.WebView

class RenlaRixAdActivity : Activity() {
    class Shown(val creative: String, val listener: RenlaRixInterstitialAd.Listener?)

    private var shown: Shown? = null

    /** The web view that holds the creative. */
    lateinit var webView: WebView
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val next = pending
        pending = null
        if (next == null) {
            finish()
            return
        }
        shown = next
        webView = WebView(this)
        setContentView(webView)
        webView.loadDataWithBaseURL(null, next.creative, "text/html", "UTF-8", null)
        next.listener?.onAdRendered()
    }

    override fun onDestroy() {
        shown?.listener?.onAdClosed()
        shown = null
        super.onDestroy()
    }

    companion object {
        /** The ad the next screen shows. */
        @Volatile
        internal var pending: Shown? = null
    }
}
