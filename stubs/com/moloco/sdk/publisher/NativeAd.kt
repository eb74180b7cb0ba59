// Stand-in for the Moloco SDK's native ad (an ad network, not served here): it loads
// the bid's markup (a blank one is no fill) and reads its assets (io.cloudx.standin.NativeMarkup: an
// HTML creative has none); its media view is a web view with the main image or the creative. The
// impression and clicks are reported when the mediation's adapter hands them on.
package com.moloco.sdk.publisher

import android.content.Context
import android.net.Uri
import android.view.View
import android.webkit.WebView
import io.cloudx.standin.NativeMarkup

interface NativeAd : AdLoad {
    var interactionListener: InteractionListener?
    val assets: Assets?

    fun handleImpression()
    fun handleGeneralAdClick()
    fun destroy()

    interface InteractionListener {
        fun onImpressionHandled()
        fun onGeneralClickHandled()
    }

    class Assets(
        val title: String?,
        val description: String?,
        val callToActionText: String?,
        val sponsorText: String?,
        val rating: Float?,
        val iconUri: Uri?,
        val mainImageUri: Uri?,
        val mediaView: View?,
    )
}

internal class StandInNativeAd(private val context: Context, private val adUnitId: String) : NativeAd {
    override var interactionListener: NativeAd.InteractionListener? = null
    override var assets: NativeAd.Assets? = null
        private set
    override val isLoaded: Boolean get() = assets != null

    override fun load(bidResponseJson: String, listener: AdLoad.Listener?) {
        Moloco.post {
            if (bidResponseJson.isBlank()) {
                listener?.onAdLoadFailed(MolocoAdError("Moloco", adUnitId, MolocoAdError.ErrorType.AD_LOAD_FAILED))
            } else {
                val read = NativeMarkup.read(bidResponseJson)
                val page = WebView(context)
                page.loadDataWithBaseURL(null, read.page, "text/html", "UTF-8", null)
                assets = NativeAd.Assets(
                    read.title, read.description, read.callToAction, read.sponsor, read.rating,
                    read.iconUrl?.let(Uri::parse), read.mainImageUrl?.let(Uri::parse), page,
                )
                listener?.onAdLoadSuccess(MolocoAd(adUnitId))
            }
        }
    }

    override fun handleImpression() {
        if (assets != null) interactionListener?.onImpressionHandled()
    }

    override fun handleGeneralAdClick() {
        if (assets != null) interactionListener?.onGeneralClickHandled()
    }

    override fun destroy() {
        (assets?.mediaView as? WebView)?.destroy()
        assets = null
        interactionListener = null
    }
}
