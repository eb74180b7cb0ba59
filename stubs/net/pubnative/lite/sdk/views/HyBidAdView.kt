// Stand-in for the HyBid (Verve) SDK's banner view (an ad network, not served here),
// as CloudX's Verve banner adapter calls it: it renders the bid's markup (blank: the load fails, no
// fill) in a web view of the ad size and reports the impression once the view is attached.
package net.pubnative.lite.sdk.views

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.webkit.WebView
import android.widget.FrameLayout
import net.pubnative.lite.sdk.models.AdSize
import net.pubnative.lite.sdk.models.ImpressionTrackingMethod
import io.cloudx.standin.reportImpressionOnAttach

class HyBidAdView(context: Context, private val adSize: AdSize) : FrameLayout(context) {
    interface Listener {
        fun onAdLoaded()
        fun onAdLoadFailed(throwable: Throwable)
        fun onAdImpression()
        fun onAdClick()
    }

    private var listener: Listener? = null
    private var mediation = false
    private var mediationVendor: String? = null
    private var trackingMethod: ImpressionTrackingMethod? = null

    /** The web view that holds the creative, once rendered. */
    var webView: WebView? = null
        private set

    init {
        reportImpressionOnAttach(this, { webView != null }) { listener?.onAdImpression() }
    }

    fun setMediation(mediation: Boolean) {
        this.mediation = mediation
    }

    fun setMediationVendor(vendor: String) {
        mediationVendor = vendor
    }

    fun setTrackingMethod(method: ImpressionTrackingMethod) {
        trackingMethod = method
    }

    fun renderAd(adValue: String, listener: Listener?) {
        this.listener = listener
        Handler(Looper.getMainLooper()).post {
            if (adValue.isBlank()) {
                listener?.onAdLoadFailed(IllegalStateException("no fill"))
                return@post
            }
            val density = resources.displayMetrics.density
            val page = WebView(context)
            page.loadDataWithBaseURL(null, adValue, "text/html", "UTF-8", null)
            addView(page, LayoutParams((adSize.width * density).toInt(), (adSize.height * density).toInt()))
            webView = page
            listener?.onAdLoaded()
        }
    }

    fun destroy() {
        webView?.destroy()
        removeAllViews()
        webView = null
        listener = null
    }
}
