// Stand-in for AppLovin MAX's MaxAdPlacer (not served; no ads are served here): b takes the ads
// placed for a position and keeps them; c is the SDK's deferred placement step, with no ads nothing
// more to place.
package com.applovin.mediation.nativeAds.adPlacer

open class MaxAdPlacer {
    @JvmField
    val placed = HashMap<Int, Collection<*>>()

    companion object {
        @JvmStatic
        fun b(placer: MaxAdPlacer, position: Int, ads: Collection<*>) {
            placer.placed[position] = ads
        }

        @JvmStatic
        fun c(placer: MaxAdPlacer) {
        }
    }
}
