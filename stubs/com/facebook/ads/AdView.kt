// Stand-in for Meta Audience Network's banner view (an ad network, not served here),
// as CloudX's Meta banner adapter calls it: it loads the bid's markup (blank: no fill, 1001) into a
// web view of the ad size and logs the impression once attached to a window.
package com.facebook.ads

import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.webkit.WebView
import android.widget.FrameLayout
import io.cloudx.standin.reportImpressionOnAttach

class AdSize private constructor(val width: Int, val height: Int) {
    companion object {
        @JvmField val BANNER_HEIGHT_50 = AdSize(-1, 50)
        @JvmField val RECTANGLE_HEIGHT_250 = AdSize(-1, 250)
    }
}

interface AdListener {
    fun onError(ad: Ad, adError: AdError?)
    fun onAdLoaded(ad: Ad)
    fun onAdClicked(ad: Ad)
    fun onLoggingImpression(ad: Ad)
}

@SuppressLint("ViewConstructor")
class AdView(context: Context, override val placementId: String, private val adSize: AdSize) : FrameLayout(context), Ad {
    private var listener: AdListener? = null
    private var page: WebView? = null

    init {
        reportImpressionOnAttach(this, { page != null }) { listener?.onLoggingImpression(this) }
    }

    fun buildLoadAdConfig() = LoadConfigBuilder<AdListener>()

    fun loadAd(config: LoadConfig<AdListener>) {
        listener = config.listener
        Handler(Looper.getMainLooper()).post {
            val bid = config.bid
            if (bid.isNullOrBlank()) {
                listener?.onError(this, AdError(AdError.NO_FILL_ERROR_CODE, "No fill"))
                return@post
            }
            val view = WebView(context)
            view.loadDataWithBaseURL(null, bid, "text/html", "UTF-8", null)
            val height = (adSize.height * resources.displayMetrics.density).toInt()
            addView(view, LayoutParams(LayoutParams.MATCH_PARENT, height))
            page = view
            listener?.onAdLoaded(this)
        }
    }

    fun destroy() {
        page?.destroy()
        removeAllViews()
        page = null
        listener = null
    }
}
