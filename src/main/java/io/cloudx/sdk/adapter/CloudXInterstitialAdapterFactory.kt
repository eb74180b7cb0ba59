package io.cloudx.sdk.adapter

/** Makes a network's [CloudXInterstitialAdapter] for a won bid. */
abstract class CloudXInterstitialAdapterFactory {
    abstract fun create(params: CloudXInterstitialAdapterParams): CloudXInterstitialAdapter
}
