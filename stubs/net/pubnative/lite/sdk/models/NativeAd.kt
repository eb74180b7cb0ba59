// Stand-in for HyBid's native ad (an ad network, not served here), as CloudX's Verve
// native adapter calls it: its assets are read from the bid's markup (io.cloudx.standin.NativeMarkup:
// an HTML creative has none); tracking wires clicks on the view and reports the impression once the
// view is attached to a window.
package net.pubnative.lite.sdk.models

import android.graphics.Bitmap
import android.view.View
import io.cloudx.standin.NativeMarkup
import io.cloudx.standin.reportImpressionOnAttach

class NativeAd internal constructor(private val markup: NativeMarkup) {
    interface Listener {
        fun onAdImpression(ad: NativeAd?, view: View?)
        fun onAdClick(ad: NativeAd?, view: View?)
    }

    private var tracked: View? = null

    val title: String? get() = markup.title
    val description: String? get() = markup.description
    val callToActionText: String? get() = markup.callToAction
    val iconUrl: String? get() = markup.iconUrl
    val bannerUrl: String? get() = markup.mainImageUrl
    val bannerBitmap: Bitmap? get() = null
    val rating: Int get() = markup.rating?.toInt() ?: 0

    fun startTracking(view: View, listener: Listener?) {
        stopTracking()
        tracked = view
        view.setOnClickListener { listener?.onAdClick(this, it) }
        if (view.isAttachedToWindow) listener?.onAdImpression(this, view)
        else reportImpressionOnAttach(view, { tracked === view }) { listener?.onAdImpression(this, view) }
    }

    fun stopTracking() {
        tracked?.setOnClickListener(null)
        tracked = null
    }
}
