// Stand-in for the Pangle SDK's banner (an ad network, not served here): it loads
// from the bid's ad string (a blank one is no fill) into a web view, which reports the show once
// it is attached to a window.
package com.bytedance.sdk.openadsdk.api.banner

import android.view.View
import android.webkit.WebView
import com.bytedance.sdk.openadsdk.api.PAGAdInteractionListener
import com.bytedance.sdk.openadsdk.api.PAGLoadListener
import com.bytedance.sdk.openadsdk.api.PAGRequest
import com.bytedance.sdk.openadsdk.api.init.PAGSdk
import com.bytedance.sdk.openadsdk.api.loadPAGAd

class PAGBannerSize(val width: Int, val height: Int) {
    companion object {
        @JvmField val BANNER_W_320_H_50 = PAGBannerSize(320, 50)
        @JvmField val BANNER_W_300_H_250 = PAGBannerSize(300, 250)
    }

    override fun toString() = "${width}x$height"
}

class PAGBannerRequest(val size: PAGBannerSize) : PAGRequest()

interface PAGBannerAdLoadListener : PAGLoadListener<PAGBannerAd>

interface PAGBannerAdInteractionListener : PAGAdInteractionListener

class PAGBannerAd private constructor(creative: String) {
    private var listener: PAGBannerAdInteractionListener? = null
    private var shown = false

    /** The web view that holds the creative. */
    var bannerView: WebView? = WebView(PAGSdk.appContext!!).apply {
        loadDataWithBaseURL(null, creative, "text/html", "UTF-8", null)
        addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                if (!shown) {
                    shown = true
                    listener?.onAdShowed()
                }
            }

            override fun onViewDetachedFromWindow(v: View) = Unit
        })
    }
        private set

    fun setAdInteractionListener(listener: PAGBannerAdInteractionListener?) {
        this.listener = listener
    }

    fun destroy() {
        bannerView?.destroy()
        bannerView = null
    }

    companion object {
        @JvmStatic
        fun loadAd(placementId: String, request: PAGBannerRequest, listener: PAGBannerAdLoadListener) =
            loadPAGAd(request, listener, ::PAGBannerAd)
    }
}
