/*
 * Creates a new UnityAdsRewardedAdapter on each create call, copying server extras, bid markup,
 * reward, listener, logger and SDK version from the params; the reward is the only field the
 * interstitial factory does not pass.
 */
package io.cloudx.adapter.unityads

import androidx.annotation.Keep
import io.cloudx.sdk.adapter.CloudXRewardedAdapter
import io.cloudx.sdk.adapter.CloudXRewardedAdapterFactory
import io.cloudx.sdk.adapter.CloudXRewardedAdapterParams

/**
 * Factory for creating Unity Ads rewarded adapter instances.
 */
@Keep
internal object RewardedFactory : CloudXRewardedAdapterFactory() {
    override fun create(params: CloudXRewardedAdapterParams): CloudXRewardedAdapter {
        return UnityAdsRewardedAdapter(
            serverExtras = params.serverExtras,
            adm = params.adm,
            reward = params.reward,
            listener = params.listener,
            logger = params.logger,
            sdkVersion = params.sdkVersion
        )
    }
}
