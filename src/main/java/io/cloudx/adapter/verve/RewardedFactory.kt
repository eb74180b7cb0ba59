/*
 * Creates the Verve rewarded adapter for a CloudX request, passing the context, the bid markup
 * from params.adm, the reward from params.reward, the listener and the logger in positional order.
 */
package io.cloudx.adapter.verve

import androidx.annotation.Keep

import io.cloudx.sdk.adapter.CloudXRewardedAdapter
import io.cloudx.sdk.adapter.CloudXRewardedAdapterFactory
import io.cloudx.sdk.adapter.CloudXRewardedAdapterParams

@Keep
internal object RewardedFactory : CloudXRewardedAdapterFactory() {
    override fun create(params: CloudXRewardedAdapterParams): CloudXRewardedAdapter {
        return VerveRewardedAdapter(
            params.context,
            params.adm,
            params.reward,
            params.listener,
            params.logger,
        )
    }
}
