/*
 * Creates a Moloco rewarded adapter from CloudX's parameters. Unlike the native factory, it also
 * passes the reward, which sits between the ad markup and the listener in the positional
 * constructor order.
 */
package io.cloudx.adapter.moloco

import androidx.annotation.Keep

import io.cloudx.sdk.adapter.CloudXRewardedAdapter
import io.cloudx.sdk.adapter.CloudXRewardedAdapterFactory
import io.cloudx.sdk.adapter.CloudXRewardedAdapterParams

@Keep
public object RewardedFactory : CloudXRewardedAdapterFactory() {
    override fun create(params: CloudXRewardedAdapterParams): CloudXRewardedAdapter {
        return MolocoRewardedAdapter(
            params.context,
            params.adUnitId,
            params.serverExtras,
            params.adm,
            params.reward,
            params.listener,
            params.logger,
        )
    }
}
