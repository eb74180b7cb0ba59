// Stand-in for the Vungle SDK's native ad (an ad network, not served here): it loads
// the bid's markup like the other Vungle ads (blank: no fill, 212; before Vungle starts: 6); when
// its views are registered it renders the main image or the creative in a web view inside the media
// view, reports clicks on the clickable views, and the start and impression once the root view is
// attached. Its texts are read from the markup (io.cloudx.standin.NativeMarkup: an HTML creative
// has none, so they are empty).
package com.vungle.ads

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.ImageView
import com.vungle.ads.internal.ui.view.MediaView
import io.cloudx.standin.NativeMarkup
import io.cloudx.standin.reportImpressionOnAttach

interface NativeAdListener : BaseAdListener

class NativeAd(context: Context, placementId: String) : BaseAd(context, placementId) {
    private var adListener: NativeAdListener? = null
    override val listener: BaseAdListener? get() = adListener
    private var clickable: Collection<View> = emptyList()
    private var page: WebView? = null
    private val read: NativeMarkup? get() = markup?.let(NativeMarkup::read)

    fun setAdListener(listener: NativeAdListener?) {
        adListener = listener
    }

    fun getAdTitle(): String = read?.title.orEmpty()
    fun getAdBodyText(): String = read?.description.orEmpty()
    fun getAdCallToActionText(): String = read?.callToAction.orEmpty()
    fun getAdSponsoredText(): String = read?.sponsor.orEmpty()
    fun getAdStarRating(): Double? = read?.rating?.toDouble()

    fun registerViewForInteraction(rootView: ViewGroup, mediaView: MediaView, iconImageView: ImageView?, clickableViews: Collection<View>?) {
        val shown = markup ?: return
        val view = WebView(mediaView.context)
        view.loadDataWithBaseURL(null, NativeMarkup.read(shown).page, "text/html", "UTF-8", null)
        mediaView.removeAllViews()
        mediaView.addView(view)
        page = view
        clickable = clickableViews ?: emptyList()
        clickable.forEach { it.setOnClickListener { adListener?.onAdClicked(this) } }
        val impression: () -> Unit = {
            adListener?.onAdStart(this)
            adListener?.onAdImpression(this)
        }
        if (rootView.isAttachedToWindow) impression()
        else reportImpressionOnAttach(rootView, { page != null }, impression)
    }

    fun unregisterView() {
        clickable.forEach { it.setOnClickListener(null) }
        clickable = emptyList()
        page?.destroy()
        page = null
    }
}
