package io.cloudx.sdk.adapter

/** Makes a network's [CloudXInterstitialAdapter] for a won bid. */
interface CloudXInterstitialAdapterFactory {
    fun create(params: CloudXInterstitialAdapterParams): CloudXInterstitialAdapter
}
