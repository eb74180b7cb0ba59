/*
 * Adds only the interstitial adapter's listener to the common ad parameters.
 */
package io.cloudx.sdk.adapter

/** Parameters for [CloudXInterstitialAdapterFactory.create]. */
interface CloudXInterstitialAdapterParams : CloudXAdParams {
    val listener: CloudXInterstitialAdapterListener
}
