/*
 * Maps a Moloco native ad's assets onto the CloudX native ad interface, reading each text and
 * image field from the asset object on every access. prepareForInteraction wires clicks to Moloco
 * and reports the impression, but only while the supplied isCurrentAd check still returns true.
 */
package io.cloudx.adapter.moloco

import android.view.View
import android.view.ViewGroup

import com.moloco.sdk.publisher.NativeAd

import io.cloudx.sdk.CloudXLogger
import io.cloudx.sdk.CloudXNativeAd
import io.cloudx.sdk.CloudXNativeAdImage

class MolocoCloudXNativeAd(
    private val molocoNativeAd: NativeAd,
    private val assets: NativeAd.Assets,
    private val logger: CloudXLogger,
    private val isCurrentAd: () -> Boolean
) : CloudXNativeAd {

    override val title: String? get() = assets.title

    override val body: String? get() = assets.description

    override val callToAction: String? get() = assets.callToActionText

    override val advertiser: String? get() = assets.sponsorText

    override val optionsView: View? get() = null

    override val starRating: Double? get() = assets.rating?.toDouble()

    /**
     * These are fixed: no aspect ratio is reported, and the ad never reports itself as expired.
     */
    override val mediaContentAspectRatio: Float = 0f

    override val isExpired: Boolean = false

    override val icon: CloudXNativeAdImage?
        get() = assets.iconUri?.let { uri ->
            CloudXNativeAdImage(uri = uri)
        }

    override val mainImage: CloudXNativeAdImage?
        get() = assets.mainImageUri?.let { uri ->
            CloudXNativeAdImage(uri = uri)
        }

    override val mediaView: View?
        get() = assets.mediaView

    override fun prepareForInteraction(
        clickableViews: List<View>,
        container: ViewGroup
    ): Boolean {
        // This check comes first so that a stale ad gets no click listeners and reports no
        // impression. Returning false tells the caller that nothing was wired.
        if (!isCurrentAd()) {
            logger.e("prepareForInteraction failed: Moloco native ad is no longer current")
            return false
        }

        return try {
            clickableViews.forEach { view ->
                view.setOnClickListener {
                    molocoNativeAd.handleGeneralAdClick()
                }
            }

            // The impression is reported only after every listener is set. An exception in either
            // step is logged and turns into false.
            molocoNativeAd.handleImpression()
            true
        } catch (e: Exception) {
            logger.e("prepareForInteraction failed", e)
            false
        }
    }


}
