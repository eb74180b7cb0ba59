package io.cloudx.sdk.adapter

/** Makes a network's [CloudXNativeAdAdapter] for a won bid. */
interface CloudXNativeAdAdapterFactory {
    fun create(params: CloudXNativeAdAdapterParams): CloudXNativeAdAdapter
}
