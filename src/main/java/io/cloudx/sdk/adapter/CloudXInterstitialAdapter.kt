package io.cloudx.sdk.adapter

import io.cloudx.sdk.CloudXDestroyable

/** An interstitial from one network, made by a [CloudXInterstitialAdapterFactory]. */
abstract class CloudXInterstitialAdapter : CloudXDestroyable {
    abstract fun load(params: CloudXAdapterLoadParams)
    abstract fun show(params: CloudXAdapterShowParams)
    abstract fun isAdReady(): Boolean
}
