/*
 * Exposes a loaded Meta native or native banner ad through the CloudX native ad interface. Text
 * fields, icon, expiry and media details are read from the Meta objects on every access rather
 * than cached, while starRating and mainImage are plain settable fields that start as null.
 * prepareForInteraction is the one action: it checks the isCurrentAd guard, then registers the
 * container for tracking against the view that each Meta subtype requires.
 */
package io.cloudx.adapter.meta

import android.view.View
import android.view.ViewGroup
import com.facebook.ads.AdOptionsView
import com.facebook.ads.MediaView
import com.facebook.ads.NativeAd
import com.facebook.ads.NativeAdBase
import com.facebook.ads.NativeBannerAd
import io.cloudx.sdk.CloudXLogger
import io.cloudx.sdk.CloudXNativeAd
import io.cloudx.sdk.CloudXNativeAdImage
import io.cloudx.sdk.CloudXNativeAdView

internal class MetaCloudXNativeAd(
    private val metaNativeAdBase: NativeAdBase,
    private val metaMediaView: MediaView?,
    private val metaAdOptionsView: AdOptionsView,
    private val logger: CloudXLogger,
    private val isCurrentAd: () -> Boolean = { true }
) : CloudXNativeAd {

    override val title: String?
        get() = metaNativeAdBase.adHeadline

    override val advertiser: String?
        get() = metaNativeAdBase.advertiserName

    override val body: String?
        get() = metaNativeAdBase.adBodyText

    override val callToAction: String?
        get() = metaNativeAdBase.adCallToAction

    override var starRating: Double? = null

    override var mainImage: CloudXNativeAdImage? = null

    override val icon: CloudXNativeAdImage?
        get() = metaNativeAdBase.preloadedIconViewDrawable?.let { CloudXNativeAdImage(it) }

    // Width over height of the media view; for example, 1200 by 628 gives about 1.91. The result
    // is 0 when there is no media view or its height is not positive, which also avoids dividing
    // by zero.
    override val mediaContentAspectRatio: Float
        get() = metaMediaView?.let { view ->
            if (view.mediaHeight > 0) {
                view.mediaWidth.toFloat() / view.mediaHeight.toFloat()
            } else {
                0f
            }
        } ?: 0f

    override val mediaView: View?
        get() = metaMediaView

    override val optionsView: View
        get() = metaAdOptionsView

    // The duration arrives in milliseconds: a 15000 ms video yields 15.0 seconds, and a missing
    // view or a non-positive duration yields 0.0.
    override val videoDuration: Double
        get() {
            val durationMs = metaMediaView?.videoDuration?.takeIf { it > 0 }
            return durationMs?.let { it / 1000.0 } ?: 0.0
        }

    // Mirrors Meta's invalidation flag, so it can become true after load without any call on this
    // object.
    override val isExpired: Boolean
        get() = metaNativeAdBase.isAdInvalidated

    override val isVideoContent: Boolean
        get() = metaMediaView?.isVideoContent ?: false

    // Returns true only when registration completed. A stale ad (isCurrentAd returns false), a
    // missing required view, an unknown subtype or any exception thrown during registration yields
    // false after logging.
    override fun prepareForInteraction(clickableViews: List<View>, container: ViewGroup): Boolean {
        if (!isCurrentAd()) {
            logger.e("prepareForInteraction failed: Meta native ad is no longer current")
            return false
        }
        return try {
            when (val ad = metaNativeAdBase) {
                is NativeBannerAd -> {
                    // Banner ads register against the container's icon view; fail closed
                    // when the container does not expose one.
                    val nativeAdView = container as? CloudXNativeAdView
                    val iconView = nativeAdView?.iconView
                    if (iconView == null) {
                        logger.e(
                            "NativeBannerAd requires a container exposing an iconView; got " +
                                "${container.javaClass.name}. Refusing to register against " +
                                "an unattached MediaView (tracking would silently no-op)."
                        )
                        return false
                    }
                    // Any earlier registration is cleared before binding to this container, so
                    // repeated calls start from an unregistered ad.
                    ad.unregisterView()
                    ad.registerViewForInteraction(container, iconView, clickableViews)
                }
                is NativeAd -> {
                    // Native ads register against the body MediaView; fail closed without one.
                    val mediaView = metaMediaView ?: run {
                        logger.e(
                            "NativeAd requires a body MediaView; metaMediaView was null. " +
                                "Refusing to register against an unattached MediaView."
                        )
                        return false
                    }
                    // Same unregister-then-register order as the banner branch, but anchored on
                    // the body MediaView instead of the icon view.
                    ad.unregisterView()
                    ad.registerViewForInteraction(container, mediaView, clickableViews)
                }
                else -> {
                    logger.e("Unknown NativeAdBase subtype: ${metaNativeAdBase.javaClass.name}")
                    return false
                }
            }
            // Reached only after one of the two register calls returned without throwing.
            true
        } catch (e: Exception) {
            logger.e("prepareForInteraction failed", e)
            false
        }
    }
}
