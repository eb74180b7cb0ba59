package io.cloudx.sdk.adapter

/** Makes a network's [CloudXAdViewAdapter] for a won bid. */
interface CloudXAdViewAdapterFactory {
    fun create(params: CloudXAdViewAdapterParams): CloudXAdViewAdapter
}
