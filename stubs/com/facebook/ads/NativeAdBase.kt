// Stand-in for Meta Audience Network's native ads (an ad network, not served here),
// as CloudX's Meta native adapter calls them: an ad loads the bid's markup (blank: no fill, 1001)
// and reads its assets (io.cloudx.standin.NativeMarkup: an HTML creative has none); registering
// its views renders the main image or the creative in the media view (a native banner shows none),
// wires clicks, and logs the impression once the container is attached to a window.
package com.facebook.ads

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.FrameLayout
import io.cloudx.standin.NativeMarkup
import io.cloudx.standin.reportImpressionOnAttach

interface NativeAdListener : AdListener {
    fun onMediaDownloaded(ad: Ad)
}

abstract class NativeAdBase(protected val context: Context, override val placementId: String) : Ad {
    private var listener: NativeAdListener? = null
    private var read: NativeMarkup? = null
    private var clickable: List<View> = emptyList()

    val adHeadline: String? get() = read?.title
    val advertiserName: String? get() = read?.sponsor
    val adBodyText: String? get() = read?.description
    val adCallToAction: String? get() = read?.callToAction
    val preloadedIconViewDrawable: Drawable? get() = null
    val isAdLoaded: Boolean get() = read != null
    val isAdInvalidated: Boolean get() = false

    fun buildLoadAdConfig() = LoadConfigBuilder<NativeAdListener>()

    fun loadAd(config: LoadConfig<NativeAdListener>) {
        listener = config.listener
        Handler(Looper.getMainLooper()).post {
            val bid = config.bid
            if (bid.isNullOrBlank()) {
                listener?.onError(this, AdError(AdError.NO_FILL_ERROR_CODE, "No fill"))
            } else {
                read = NativeMarkup.read(bid)
                listener?.onAdLoaded(this)
                listener?.onMediaDownloaded(this)
            }
        }
    }

    protected fun register(container: View, media: FrameLayout?, clickableViews: List<View>?) {
        val markup = read ?: throw IllegalStateException("Meta native ad is not loaded")
        if (media != null) {
            val page = WebView(context)
            page.loadDataWithBaseURL(null, markup.page, "text/html", "UTF-8", null)
            media.removeAllViews()
            media.addView(page)
        }
        clickable = clickableViews.orEmpty()
        clickable.forEach { it.setOnClickListener { listener?.onAdClicked(this) } }
        if (container.isAttachedToWindow) listener?.onLoggingImpression(this)
        else reportImpressionOnAttach(container, { read != null }) { listener?.onLoggingImpression(this) }
    }

    fun unregisterView() {
        clickable.forEach { it.setOnClickListener(null) }
        clickable = emptyList()
    }

    fun destroy() {
        unregisterView()
        read = null
        listener = null
    }
}

class NativeAd(context: Context, placementId: String) : NativeAdBase(context, placementId) {
    fun registerViewForInteraction(container: View, mediaView: MediaView, clickableViews: List<View>?) =
        register(container, mediaView, clickableViews)
}

class NativeBannerAd(context: Context, placementId: String) : NativeAdBase(context, placementId) {
    fun registerViewForInteraction(container: View, iconView: View, clickableViews: List<View>?) =
        register(container, null, clickableViews)
}

/** The ad choices view of a native ad; the stand-in shows nothing in it. */
class AdOptionsView(context: Context, val nativeAd: NativeAdBase, val layout: ViewGroup?) : FrameLayout(context)
