package io.cloudx.sdk

import android.view.View
import android.view.ViewGroup

/**
 * A native ad's assets as an adapter hands them over.
 */
interface CloudXNativeAd {
    val title: String?
    val body: String?
    val callToAction: String?
    val advertiser: String?
    val optionsView: View?
    val starRating: Double?
    val mediaContentAspectRatio: Float
    val isExpired: Boolean
    val icon: CloudXNativeAdImage?
    val mainImage: CloudXNativeAdImage?
    val mediaView: View?

    /** Whether the media is a video; an adapter whose network tells it says so. */
    val isVideoContent: Boolean get() = false

    /** The video's length in seconds (0 for none); an adapter whose network tells it says so. */
    val videoDuration: Double get() = 0.0

    /** Wires clicks and impression tracking to the views; false when the ad can't take them. */
    fun prepareForInteraction(clickableViews: List<View>, container: ViewGroup): Boolean
}
