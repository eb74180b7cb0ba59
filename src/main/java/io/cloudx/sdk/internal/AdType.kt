/*
 * Closed set of ad formats the SDK handles, each carrying a lowercase name string. Only the two
 * Banner variants also carry a CloudXAdViewSize, so code that needs a size must first narrow to
 * Banner.
 */
package io.cloudx.sdk.internal

import io.cloudx.sdk.adapter.CloudXAdViewSize

/**
 * Normalize ad type info to SDK's enum.
 */
sealed class AdType(val name: String) {
    data object Interstitial : AdType("interstitial")
    sealed class Banner(val size: CloudXAdViewSize, name: String) : AdType(name) {
        data object MREC : Banner(size = CloudXAdViewSize.MREC, name = "mrec")
        data object Standard : Banner(size = CloudXAdViewSize.Standard, name = "banner")
    }

    data object Rewarded : AdType("rewarded")

    data object Native : AdType("native")
}
