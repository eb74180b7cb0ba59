package io.cloudx.sdk.adapter

import io.cloudx.sdk.CloudXDestroyable

/** A native ad from one network, made by a [CloudXNativeAdAdapterFactory]. */
abstract class CloudXNativeAdAdapter : CloudXDestroyable {
    abstract fun load(params: CloudXAdapterLoadParams)
}
