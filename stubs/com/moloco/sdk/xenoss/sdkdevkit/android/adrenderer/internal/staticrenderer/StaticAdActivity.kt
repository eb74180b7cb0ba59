// Stand-in (cloudx part) for the Moloco SDK's fullscreen ad activity (an ad network, not served
// here): it shows the interstitial's markup in a web view, reports the show when created and the
// hide when it goes away.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.staticrenderer

import android.app.Activity
import android.os.Bundle
import android.webkit.WebView
import com.moloco.sdk.publisher.AdShowListener
import com.moloco.sdk.publisher.MolocoAd

class StaticAdActivity : Activity() {
    class Shown(val ad: MolocoAd, val markup: String, val listener: AdShowListener?)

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
        webView.loadDataWithBaseURL(null, next.markup, "text/html", "UTF-8", null)
        next.listener?.onAdShowSuccess(next.ad)
    }

    override fun onDestroy() {
        shown?.let { it.listener?.onAdHidden(it.ad) }
        shown = null
        super.onDestroy()
    }

    companion object {
        /** The ad the next activity shows. */
        @Volatile
        internal var pending: Shown? = null
    }
}
