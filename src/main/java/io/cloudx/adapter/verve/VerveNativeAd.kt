package io.cloudx.adapter.verve

import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import io.cloudx.sdk.CloudXLogger
import io.cloudx.sdk.CloudXNativeAd
import io.cloudx.sdk.CloudXNativeAdImage
import io.cloudx.sdk.adapter.CloudXNativeAdAdapterListener
import net.pubnative.lite.sdk.models.NativeAd

// Written from its callers (no source file holds it): a loaded HyBid native ad as
// CloudX's native ad. NativeAdRequestListener makes it with the adapter's listener, which
// NativeAdEventListener tells of the ad's clicks and impression once its views are tracked.
internal class VerveNativeAd(
    private val context: Context,
    private val nativeAd: NativeAd,
    internal val listener: CloudXNativeAdAdapterListener?,
    internal val logger: CloudXLogger,
) : CloudXNativeAd {

    override val title: String? get() = nativeAd.title
    override val body: String? get() = nativeAd.description
    override val callToAction: String? get() = nativeAd.callToActionText
    override val advertiser: String? get() = null
    override val optionsView: View? get() = null
    override val starRating: Double? get() = nativeAd.rating.takeIf { it > 0 }?.toDouble()
    override val mediaContentAspectRatio: Float get() = 0f
    override val isExpired: Boolean get() = false
    override val icon: CloudXNativeAdImage? get() = nativeAd.iconUrl?.let { CloudXNativeAdImage(uri = Uri.parse(it)) }
    override val mainImage: CloudXNativeAdImage?
        get() = nativeAd.bannerBitmap?.let { CloudXNativeAdImage(BitmapDrawable(context.resources, it)) }
            ?: nativeAd.bannerUrl?.let { CloudXNativeAdImage(uri = Uri.parse(it)) }
    override val mediaView: View? get() = null

    override fun prepareForInteraction(clickableViews: List<View>, container: ViewGroup): Boolean =
        try {
            nativeAd.startTracking(container, NativeAdEventListener(this))
            true
        } catch (e: Exception) {
            logger.e("prepareForInteraction failed", e)
            false
        }
}
