package io.cloudx.sdk.internal.ads.banner

import io.cloudx.sdk.CloudXError

/**
 * Every case but Error is a singleton object, so a when over this sealed class needs no else
 * branch.
 */
internal sealed class BannerAdapterWrapperEvent {
    // The ad has completed loading.
    object Load : BannerAdapterWrapperEvent()

    // An impression is recorded for the ad.
    object Impression : BannerAdapterWrapperEvent()

    // The ad is clicked.
    object Click : BannerAdapterWrapperEvent()

    // The ad expands.
    object Expanded : BannerAdapterWrapperEvent()

    // The ad collapses from an expanded view.
    object Collapsed : BannerAdapterWrapperEvent()

    // The ad is hidden.
    object Hide : BannerAdapterWrapperEvent()

    // The ad is shown.
    object Show : BannerAdapterWrapperEvent()

    // An error occurred.
    data class Error(val error: CloudXError) : BannerAdapterWrapperEvent()
}
