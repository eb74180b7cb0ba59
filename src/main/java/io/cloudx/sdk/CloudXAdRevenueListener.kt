package io.cloudx.sdk

/**
 * Told of the revenue an ad earned once it is shown.
 */
fun interface CloudXAdRevenueListener {
    fun onAdRevenuePaid(cloudXAd: CloudXAd)
}
