/*
 * Builds a VungleRewardedAdapter from the host's rewarded parameters, passing context, server
 * extras, ad markup, reward, listener and logger straight through.
 */
package io.cloudx.adapter.vungle

import androidx.annotation.Keep

import io.cloudx.sdk.adapter.CloudXRewardedAdapter
import io.cloudx.sdk.adapter.CloudXRewardedAdapterFactory
import io.cloudx.sdk.adapter.CloudXRewardedAdapterParams

@Keep
internal object RewardedFactory : CloudXRewardedAdapterFactory() {
    override fun create(params: CloudXRewardedAdapterParams): CloudXRewardedAdapter {
        return VungleRewardedAdapter(
            context = params.context,
            serverExtras = params.serverExtras,
            adm = params.adm,
            reward = params.reward,
            listener = params.listener,
            logger = params.logger
        )
    }
}
