package io.cloudx.adapter.vungle

import android.view.View
import android.view.ViewGroup
import com.vungle.ads.NativeAd
import com.vungle.ads.internal.ui.view.MediaView
import io.cloudx.sdk.CloudXLogger
import io.cloudx.sdk.CloudXNativeAd
import io.cloudx.sdk.CloudXNativeAdImage

// Written from its caller (no source file holds it): a loaded Vungle native ad as
// CloudX's native ad. VungleNativeAdapter hands it the ad, the media view the ad draws into, and a
// check that tells whether the ad is still the adapter's current one; a stale ad registers no views.
class VungleCloudXNativeAd(
    private val nativeAd: NativeAd,
    private val vungleMediaView: MediaView,
    private val logger: CloudXLogger,
    private val isCurrentAd: () -> Boolean,
) : CloudXNativeAd {

    override val title: String? get() = nativeAd.getAdTitle().ifEmpty { null }
    override val body: String? get() = nativeAd.getAdBodyText().ifEmpty { null }
    override val callToAction: String? get() = nativeAd.getAdCallToActionText().ifEmpty { null }
    override val advertiser: String? get() = nativeAd.getAdSponsoredText().ifEmpty { null }
    override val optionsView: View? get() = null
    override val starRating: Double? get() = nativeAd.getAdStarRating()
    override val mediaContentAspectRatio: Float get() = 0f
    override val isExpired: Boolean get() = !nativeAd.canPlayAd()
    override val icon: CloudXNativeAdImage? get() = null
    override val mainImage: CloudXNativeAdImage? get() = null
    override val mediaView: View get() = vungleMediaView

    override fun prepareForInteraction(clickableViews: List<View>, container: ViewGroup): Boolean {
        if (!isCurrentAd()) {
            logger.e("prepareForInteraction failed: Vungle native ad is no longer current")
            return false
        }
        return try {
            nativeAd.registerViewForInteraction(container, vungleMediaView, null, clickableViews)
            true
        } catch (e: Exception) {
            logger.e("prepareForInteraction failed", e)
            false
        }
    }
}
