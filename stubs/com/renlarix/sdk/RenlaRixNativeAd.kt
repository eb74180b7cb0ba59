// Stand-in for the RenlaRix SDK's native ad (an ad network, not served here). As with
// the interstitial, no RenlaRix server redeems the bidding token: the token is taken as the
// creative (blank, or a load without a token: no fill); its assets are read from it
// (io.cloudx.standin.NativeMarkup: an HTML creative has none), and the main content view is a web
// view with the main image or the creative. Registered views report clicks, and the container
// reports the render once it is attached to a window.
package com.renlarix.sdk

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import io.cloudx.standin.NativeMarkup
import io.cloudx.standin.reportImpressionOnAttach

class RenlaRixNativeAd(private val context: Context, val placementId: String) {
    interface Listener {
        fun onAdClicked()
        fun onAdError(error: AdError)
        fun onAdExpired()
        fun onAdLoaded()
        fun onAdNotFilled()
        fun onAdRendered()
    }

    private val main = Handler(Looper.getMainLooper())
    private var listener: Listener? = null
    private var registered: List<View> = emptyList()
    private var read: NativeMarkup? = null

    /** The web view that holds the creative, once loaded. */
    var mainContentView: View? = null
        private set
    val iconDrawable: Drawable? get() = null

    fun getTitle(): String? = read?.title
    fun getDescriptionText(): String? = read?.description
    fun getCtaButtonText(): String? = read?.callToAction
    fun getSponsoredText(): String? = read?.sponsor

    fun setListener(listener: Listener?) {
        this.listener = listener
    }

    fun loadAd() {
        main.post { listener?.onAdNotFilled() }
    }

    fun loadAdFromBiddingToken(token: String) {
        main.post {
            when {
                mainContentView != null -> listener?.onAdError(AdError.AD_ALREADY_LOADED)
                token.isBlank() -> listener?.onAdNotFilled()
                else -> {
                    val markup = NativeMarkup.read(token)
                    read = markup
                    val page = WebView(context)
                    page.loadDataWithBaseURL(null, markup.page, "text/html", "UTF-8", null)
                    mainContentView = page
                    listener?.onAdLoaded()
                }
            }
        }
    }

    fun registerViewForInteraction(container: ViewGroup, clickableViews: List<View>) {
        if (mainContentView == null) throw IllegalStateException("RenlaRix native ad is not loaded")
        registered = clickableViews
        clickableViews.forEach { view -> view.setOnClickListener { listener?.onAdClicked() } }
        if (container.isAttachedToWindow) listener?.onAdRendered()
        else reportImpressionOnAttach(container, { mainContentView != null }) { listener?.onAdRendered() }
    }

    fun unregisterViews() {
        registered.forEach { it.setOnClickListener(null) }
        registered = emptyList()
    }
}
