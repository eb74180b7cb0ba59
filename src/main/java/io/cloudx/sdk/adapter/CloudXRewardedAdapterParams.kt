/*
 * Adds the reward to grant and the adapter's listener to the common ad parameters.
 */
package io.cloudx.sdk.adapter

import io.cloudx.sdk.CloudXReward

/** Parameters for [CloudXRewardedAdapterFactory.create]. */
interface CloudXRewardedAdapterParams : CloudXAdParams {
    val reward: CloudXReward
    val listener: CloudXRewardedAdapterListener
}
