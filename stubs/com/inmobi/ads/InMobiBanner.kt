// Stand-in for InMobi's banner view (the InMobi SDK is not served; an ad service gets a plain
// stand-in): a(banner, response) loads the banner from a bid's response bytes. No ad server is
// reached, so nothing loads and no listener is called. load(response) renders the
// bid's markup (blank: no fill) in a web view and tells its listener, with the impression once the
// banner is attached.
package com.inmobi.ads

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.webkit.WebView
import android.widget.FrameLayout
import com.inmobi.ads.listeners.BannerAdEventListener
import io.cloudx.standin.reportImpressionOnAttach

open class InMobiBanner(context: Context) : FrameLayout(context) {
    enum class AnimationType { ANIMATION_OFF, ROTATE_HORIZONTAL_AXIS, ANIMATION_ALPHA, ROTATE_VERTICAL_AXIS }

    var placementId: Long = 0L
        private set
    private var listener: BannerAdEventListener? = null
    private var extras: Map<String, String> = emptyMap()
    private var autoRefresh = true
    private var animationType = AnimationType.ROTATE_HORIZONTAL_AXIS

    /** The web view that holds the rendered creative. */
    var webView: WebView? = null
        private set

    constructor(context: Context, placementId: Long) : this(context) {
        this.placementId = placementId
        reportImpressionOnAttach(this, { webView != null }) { listener?.onAdImpression(this) }
    }

    fun setListener(listener: BannerAdEventListener) {
        this.listener = listener
    }

    fun setExtras(extras: Map<String, String>) {
        this.extras = extras
    }

    fun setAnimationType(type: AnimationType) {
        animationType = type
    }

    fun setEnableAutoRefresh(enabled: Boolean) {
        autoRefresh = enabled
    }

    fun load(response: ByteArray) {
        val creative = String(response)
        Handler(Looper.getMainLooper()).post {
            if (creative.isBlank()) {
                listener?.onAdLoadFailed(this, InMobiAdRequestStatus(InMobiAdRequestStatus.StatusCode.NO_FILL, "No fill"))
                return@post
            }
            val view = WebView(context)
            view.loadDataWithBaseURL(null, creative, "text/html", "UTF-8", null)
            removeAllViews()
            addView(view, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
            webView = view
            listener?.onAdFetchSuccessful(this, AdMetaInfo())
            listener?.onAdLoadSucceeded(this, AdMetaInfo())
        }
    }

    fun destroy() {
        removeAllViews()
        webView = null
        listener = null
    }

    companion object {
        @JvmStatic
        fun a(banner: InMobiBanner, response: ByteArray): Any? = Unit
    }
}
