// Stand-in for the Moloco SDK's banner (an ad network, not served here): a view that
// loads the bid's markup (a blank one is no fill) into its web view, and reports the show once it
// is attached to a window.
package com.moloco.sdk.publisher

import android.annotation.SuppressLint
import android.content.Context
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.FrameLayout

@SuppressLint("ViewConstructor")
class Banner internal constructor(
    context: Context,
    private val adUnitId: String,
    widthDp: Int,
    heightDp: Int,
) : FrameLayout(context), AdLoad {
    private var showListener: BannerAdShowListener? = null
    private var loaded = false
    private var shown = false
    private val density = context.resources.displayMetrics.density

    /** The web view that holds the creative. */
    val webView: WebView = WebView(context).also {
        addView(it, LayoutParams((widthDp * density).toInt(), (heightDp * density).toInt()))
    }

    override val isLoaded: Boolean get() = loaded

    fun setAdShowListener(listener: BannerAdShowListener?) {
        showListener = listener
    }

    override fun load(bidResponseJson: String, listener: AdLoad.Listener?) {
        Moloco.post {
            if (bidResponseJson.isBlank()) {
                listener?.onAdLoadFailed(MolocoAdError("Moloco", adUnitId, MolocoAdError.ErrorType.AD_LOAD_FAILED))
            } else {
                webView.loadDataWithBaseURL(null, bidResponseJson, "text/html", "UTF-8", null)
                loaded = true
                listener?.onAdLoadSuccess(MolocoAd(adUnitId))
                if (isAttachedToWindow) reportShown()
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (loaded) reportShown()
    }

    private fun reportShown() {
        if (shown) return
        shown = true
        showListener?.onAdShowSuccess(MolocoAd(adUnitId))
    }

    fun destroy() {
        showListener = null
        (parent as? ViewGroup)?.removeView(this)
        webView.destroy()
    }
}
