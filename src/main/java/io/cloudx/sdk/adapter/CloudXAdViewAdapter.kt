package io.cloudx.sdk.adapter

import io.cloudx.sdk.CloudXDestroyable

/** A banner from one network, made by a [CloudXAdViewAdapterFactory]; the view comes with onAdLoaded. */
abstract class CloudXAdViewAdapter : CloudXDestroyable {
    abstract fun load(params: CloudXAdapterLoadParams)
}
