// Stand-in (adnets part) for the Moloco SDK, not served: the ad info handed to listeners, and
// createAdInfo that makes it from an ad unit id.
package com.moloco.sdk.publisher

data class MolocoAd(val adUnitId: String?)

fun createAdInfo(adUnitId: String?): MolocoAd = MolocoAd(adUnitId)
