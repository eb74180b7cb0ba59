// Stand-in for the HyBid (Verve) SDK's ad sizes and impression tracking methods (not
// served here), as CloudX's Verve banner adapter names them.
package net.pubnative.lite.sdk.models

enum class AdSize(val width: Int, val height: Int) {
    SIZE_320x50(320, 50),
    SIZE_300x250(300, 250),
}

enum class ImpressionTrackingMethod {
    /** The impression counts once the ad's view is on the screen. */
    AD_VIEWABLE,
}
