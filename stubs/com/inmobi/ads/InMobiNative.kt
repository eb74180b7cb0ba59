// Stand-in (a type; the native ad as CloudX's InMobi native adapter calls
// it) for the InMobi SDK, not served. It loads the bid's markup (blank: no fill) and reads its
// assets (io.cloudx.standin.NativeMarkup: an HTML creative has none, so no title); its media view
// shows the main image or the creative. Tracked views report clicks, and the container reports
// the impression once it is attached to a window.
package com.inmobi.ads

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.View
import android.webkit.WebView
import com.inmobi.ads.listeners.NativeAdEventListener
import com.inmobi.media.ads.nativeAd.InMobiNativeImage
import com.inmobi.media.ads.nativeAd.InMobiNativeViewData
import io.cloudx.standin.NativeMarkup
import io.cloudx.standin.reportImpressionOnAttach

open class InMobiNative(
    private val context: Context,
    val placementId: Long,
    private val listener: NativeAdEventListener,
) {
    private var extras: Map<String, String> = emptyMap()
    private var read: NativeMarkup? = null
    private var tracked: List<View> = emptyList()

    val adTitle: String? get() = read?.title
    val adDescription: String? get() = read?.description
    val ctaText: String? get() = read?.callToAction
    val advertiserName: String? get() = read?.sponsor
    val adRating: Float? get() = read?.rating
    val adIcon: InMobiNativeImage? get() = read?.iconUrl?.let { InMobiNativeImage(it) }
    val adChoiceIcon: View? get() = null
    val isVideo: Boolean get() = false

    /** A web view with the main image or the creative, once loaded. */
    var mediaView: View? = null
        private set

    fun setExtras(extras: Map<String, String>) {
        this.extras = extras
    }

    fun load(response: ByteArray) {
        val creative = String(response)
        Handler(Looper.getMainLooper()).post {
            if (creative.isBlank()) {
                listener.onAdLoadFailed(this, InMobiAdRequestStatus(InMobiAdRequestStatus.StatusCode.NO_FILL, "No fill"))
            } else {
                val markup = NativeMarkup.read(creative)
                read = markup
                mediaView = WebView(context).apply { loadDataWithBaseURL(null, markup.page, "text/html", "UTF-8", null) }
                listener.onAdLoadSucceeded(this, AdMetaInfo())
            }
        }
    }

    fun registerViewForTracking(viewData: InMobiNativeViewData) {
        unTrackViews()
        tracked = viewData.views
        tracked.forEach { it.setOnClickListener { listener.onAdClicked(this) } }
        val container = viewData.container
        if (container.isAttachedToWindow) listener.onAdImpression(this)
        else reportImpressionOnAttach(container, { read != null }) { listener.onAdImpression(this) }
    }

    fun unTrackViews() {
        tracked.forEach { it.setOnClickListener(null) }
        tracked = emptyList()
    }

    fun destroy() {
        (mediaView as? WebView)?.destroy()
        mediaView = null
        read = null
    }
}
