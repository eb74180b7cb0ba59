package io.cloudx.sdk.adapter

import io.cloudx.sdk.CloudXDestroyable

/** A rewarded ad from one network, made by a [CloudXRewardedAdapterFactory]. */
abstract class CloudXRewardedAdapter : CloudXDestroyable {
    abstract fun load(params: CloudXAdapterLoadParams)
    abstract fun show(params: CloudXAdapterShowParams)
    abstract fun isAdReady(): Boolean
}
