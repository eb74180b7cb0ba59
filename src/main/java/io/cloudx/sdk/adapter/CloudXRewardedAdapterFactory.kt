package io.cloudx.sdk.adapter

/** Makes a network's [CloudXRewardedAdapter] for a won bid. */
interface CloudXRewardedAdapterFactory {
    fun create(params: CloudXRewardedAdapterParams): CloudXRewardedAdapter
}
