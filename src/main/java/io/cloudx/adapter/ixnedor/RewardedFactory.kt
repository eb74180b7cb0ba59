/*
 * Builds a new IxnedorRewardedAdapter on each call by copying the CloudX rewarded params field by
 * field. Nothing is loaded here, so the caller must call load on the adapter before show.
 */
package io.cloudx.adapter.ixnedor

import androidx.annotation.Keep

import io.cloudx.sdk.adapter.CloudXRewardedAdapter
import io.cloudx.sdk.adapter.CloudXRewardedAdapterFactory
import io.cloudx.sdk.adapter.CloudXRewardedAdapterParams

@Keep
object RewardedFactory : CloudXRewardedAdapterFactory() {

    override fun create(params: CloudXRewardedAdapterParams): CloudXRewardedAdapter {
        return IxnedorRewardedAdapter(
            context = params.context,
            adm = params.adm,
            serverExtras = params.serverExtras,
            reward = params.reward,
            listener = params.listener,
            logger = params.logger,
        )
    }
}
