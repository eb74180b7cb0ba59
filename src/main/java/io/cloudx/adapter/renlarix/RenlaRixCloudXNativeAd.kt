/*
 * Wraps one loaded RenlaRix native ad as a CloudXNativeAd, reading text, icon and media view from
 * it on each property access rather than copying them at construction. Expiry is read from an
 * AtomicBoolean that the creator shares and can flip later. Click registration is allowed only
 * while the isCurrentAd check supplied by the creator returns true.
 */
package io.cloudx.adapter.renlarix

import android.view.View
import android.view.ViewGroup
import com.renlarix.sdk.RenlaRixNativeAd
import io.cloudx.sdk.CloudXLogger
import io.cloudx.sdk.CloudXNativeAd
import io.cloudx.sdk.CloudXNativeAdImage
import java.util.concurrent.atomic.AtomicBoolean

class RenlaRixCloudXNativeAd(
    private val renlaRixNativeAd: RenlaRixNativeAd,
    private val expired: AtomicBoolean,
    private val logger: CloudXLogger,
    private val isCurrentAd: () -> Boolean = { true },
) : CloudXNativeAd {

    override val advertiser: String?
        get() = renlaRixNativeAd.getSponsoredText()

    override val body: String?
        get() = renlaRixNativeAd.getDescriptionText()

    override val callToAction: String?
        get() = renlaRixNativeAd.getCtaButtonText()

    override val icon: CloudXNativeAdImage?
        get() {
            // A missing icon drawable yields a null icon, not an image with no drawable.
            val drawable = renlaRixNativeAd.iconDrawable ?: return null
            return CloudXNativeAdImage(drawable = drawable)
        }

    // No main image is exposed; the ad's media reaches CloudX only through mediaView, and the
    // aspect ratio stays 0f.
    override val mainImage: CloudXNativeAdImage?
        get() = null

    override val title: String?
        get() = renlaRixNativeAd.getTitle()

    override val mediaContentAspectRatio: Float
        get() = 0f

    override val mediaView: View?
        get() = renlaRixNativeAd.mainContentView

    override val optionsView: View?
        get() = null

    override val starRating: Double?
        get() = null

    override val isExpired: Boolean
        get() = expired.get()

    override fun prepareForInteraction(clickableViews: List<View>, container: ViewGroup): Boolean {
        // Once the creator no longer treats this ad as current, registration is refused and false
        // is returned without touching the RenlaRix ad.
        if (!isCurrentAd()) {
            logger.e("prepareForInteraction failed: RenlaRix native ad is no longer current")
            return false
        }

        // Any exception thrown while registering views is logged and reported as false instead of
        // reaching the caller.
        return try {
            renlaRixNativeAd.registerViewForInteraction(container, clickableViews)
            true
        } catch (e: Exception) {
            logger.e("prepareForInteraction failed", e)
            false
        }
    }
}
