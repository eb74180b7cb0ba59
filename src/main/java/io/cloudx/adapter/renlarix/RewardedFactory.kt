/*
 * Builds a new RenlaRixRewardedAdapter on each create call, passing the CloudX request's context,
 * server extras, bid token, reward, listener and logger straight through.
 */
package io.cloudx.adapter.renlarix

import androidx.annotation.Keep
import io.cloudx.sdk.adapter.CloudXRewardedAdapter
import io.cloudx.sdk.adapter.CloudXRewardedAdapterFactory
import io.cloudx.sdk.adapter.CloudXRewardedAdapterParams

/**
 * Factory for creating rewarded ad adapter instances.
 */
@Keep
object RewardedFactory : CloudXRewardedAdapterFactory() {

    override fun create(params: CloudXRewardedAdapterParams): CloudXRewardedAdapter {
        // The placement ID is read from serverExtras only at load, so a missing ID surfaces later
        // as a listener error, not here.
        return RenlaRixRewardedAdapter(
            context = params.context,
            serverExtras = params.serverExtras,
            adm = params.adm,
            reward = params.reward,
            listener = params.listener,
            logger = params.logger
        )
    }
}
