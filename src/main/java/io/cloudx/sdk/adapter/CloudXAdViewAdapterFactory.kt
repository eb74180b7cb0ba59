package io.cloudx.sdk.adapter

/** Makes a network's [CloudXAdViewAdapter] for a won bid. */
abstract class CloudXAdViewAdapterFactory {
    abstract fun create(params: CloudXAdViewAdapterParams): CloudXAdViewAdapter
}
