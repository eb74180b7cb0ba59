// Stand-in for RenlaRix's omni ad (the SDK's ad classes are not in this source; an ad service gets
// a plain stand-in): a(ad, message) and i(ad, value) the steps the SDK runs with a message from
// the ad; the stand-in SDK serves no ad, so they change nothing.
package com.renlarix.sdk

open class RenlaRixOmniAd {
    companion object {
        @JvmStatic
        fun a(ad: RenlaRixOmniAd, message: String): Any? = Unit

        @JvmStatic
        fun i(ad: RenlaRixOmniAd, value: String?): Any? = Unit
    }
}
