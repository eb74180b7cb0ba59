/*
 * Builds a new GoogleWaterfallRewardedAdapter on each create call with the request's listener and
 * logger; that adapter rejects every load and show.
 */
package io.cloudx.adapter.googlewaterfall

import androidx.annotation.Keep
import io.cloudx.sdk.adapter.CloudXRewardedAdapter
import io.cloudx.sdk.adapter.CloudXRewardedAdapterFactory
import io.cloudx.sdk.adapter.CloudXRewardedAdapterParams

@Keep
object RewardedFactory : CloudXRewardedAdapterFactory() {
    override fun create(params: CloudXRewardedAdapterParams): CloudXRewardedAdapter =
        GoogleWaterfallRewardedAdapter(listener = params.listener, logger = params.logger)
}
