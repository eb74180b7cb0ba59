package io.cloudx.sdk.adapter

/** Makes a network's [CloudXRewardedAdapter] for a won bid. */
abstract class CloudXRewardedAdapterFactory {
    abstract fun create(params: CloudXRewardedAdapterParams): CloudXRewardedAdapter
}
