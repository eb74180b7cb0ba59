// Stand-in for the Moloco SDK, not served: the ad info handed to listeners, and
// createAdInfo that makes it from an ad unit id.
package com.moloco.sdk.publisher

data class MolocoAd(val adUnitId: String?)

fun createAdInfo(adUnitId: String?): MolocoAd = MolocoAd(adUnitId)

/** The ad's info with its bid's creative id and extra data, which the stand-in does not keep. */
fun createAdInfo(adUnitId: String?, creativeId: String?, extra: String?): MolocoAd = MolocoAd(adUnitId)
