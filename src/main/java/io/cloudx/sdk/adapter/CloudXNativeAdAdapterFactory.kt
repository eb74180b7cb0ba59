package io.cloudx.sdk.adapter

/** Makes a network's [CloudXNativeAdAdapter] for a won bid. */
abstract class CloudXNativeAdAdapterFactory {
    abstract fun create(params: CloudXNativeAdAdapterParams): CloudXNativeAdAdapter
}
