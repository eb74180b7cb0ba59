package io.cloudx.adapter.inmobi

import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import com.inmobi.ads.InMobiNative
import com.inmobi.media.ads.nativeAd.InMobiNativeViewData
import io.cloudx.sdk.CloudXLogger
import io.cloudx.sdk.CloudXNativeAd
import io.cloudx.sdk.CloudXNativeAdImage
import io.cloudx.sdk.CloudXNativeAdView

/**
 * InMobi native ad implementation of [CloudXNativeAd].
 *
 * Wraps [InMobiNative] to provide a consistent interface
 * for native ad assets to the CloudX SDK. Supports programmatic click forwarding
 * via [prepareForInteraction] using InMobi's [InMobiNative.registerViewForTracking] API.
 *
 * @property inMobiNative The InMobi native ad instance
 * @property iconDrawable Optional icon drawable
 * @property mediaContentAspectRatio The aspect ratio of media content
 * @property logger CloudX logger for adapter-level logging
 * @property isCurrentAd Tells whether this ad is still the current one
 */
class InMobiCloudXNativeAd internal constructor(
    private val inMobiNative: InMobiNative,
    private val iconDrawable: Drawable?,
    override val mediaContentAspectRatio: Float,
    private val logger: CloudXLogger,
    private val isCurrentAd: () -> Boolean = { true },
) : CloudXNativeAd {
    // This ad never reports itself as expired.
    override val isExpired: Boolean = false
    override val advertiser: String?
        get() = inMobiNative.advertiserName

    override val body: String?
        get() = inMobiNative.adDescription

    override val callToAction: String?
        get() = inMobiNative.ctaText

    override val icon: CloudXNativeAdImage?
        get() = iconDrawable?.let { CloudXNativeAdImage(it) }

    // No static main image is offered. Creative media comes through mediaView.
    override val mainImage: CloudXNativeAdImage? get() = null
    override val mediaView: View?
        get() = inMobiNative.mediaView

    override val optionsView: View?
        get() = inMobiNative.adChoiceIcon

    // A rating of zero or less is reported as null, meaning no rating.
    override val starRating: Double?
        get() = inMobiNative.adRating?.takeIf { it > 0f }?.toDouble()

    override val title: String?
        get() = inMobiNative.adTitle

    override val isVideoContent: Boolean
        get() = inMobiNative.isVideo

    /**
     * Forwards hosted click handling to InMobi's `registerViewForTracking` via an
     * [InMobiNativeViewData] so individual ad-creative elements (CTA, title, etc.)
     * are tracked by InMobi.
     */
    override fun prepareForInteraction(clickableViews: List<View>, container: ViewGroup): Boolean {
        // A replaced ad returns false without registering tracking, so a stale ad never takes
        // clicks.
        if (!isCurrentAd()) {
            logger.e("prepareForInteraction failed: InMobi native ad is no longer current")
            return false
        }
        return try {
            val viewData = InMobiNativeViewData.Builder(container).apply {
                // For a CloudXNativeAdView, each asset view is mapped to its InMobi role and
                // clickableViews is ignored. Otherwise, clickableViews are passed as extra views.
                if (container is CloudXNativeAdView) {
                    container.titleView?.let(this::setTitleView)
                    container.bodyView?.let(this::setDescriptionView)
                    container.iconView?.let(this::setIconView)
                    container.callToActionView?.let(this::setCTAView)
                    container.starRatingContentViewGroup?.let(this::setRatingView)
                    container.advertiserView?.let(this::setAdvertiserView)
                } else {
                    setExtraViews(clickableViews)
                }
            }.build()

            inMobiNative.registerViewForTracking(viewData)
            true
        } catch (e: Exception) {
            logger.e("prepareForInteraction failed", e)
            false
        }
    }
}
