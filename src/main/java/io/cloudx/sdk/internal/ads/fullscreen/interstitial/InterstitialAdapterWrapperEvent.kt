package io.cloudx.sdk.internal.ads.fullscreen.interstitial

import io.cloudx.sdk.CloudXError

/**
 * Adapter wrapper will notify all third-party ad SDK events via one communication class.
 */
sealed class InterstitialAdapterWrapperEvent {
    /** Invoked when the ad is displayed to the user. */
    object Show : InterstitialAdapterWrapperEvent()

    /** Invoked when the ad is hidden from the user. */
    object Hide : InterstitialAdapterWrapperEvent()

    /** Invoked when an impression is recorded for an ad. */
    object Impression : InterstitialAdapterWrapperEvent()

    /** Invoked when the ad is clicked. */
    object Click : InterstitialAdapterWrapperEvent()

    /** Invoked after [InterstitialAdapterWrapper] has loaded. */
    object Load : InterstitialAdapterWrapperEvent()

    /** Invoked when an ad request failed. */
    data class Error(val error: CloudXError) : InterstitialAdapterWrapperEvent()
}
