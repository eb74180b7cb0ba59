/*
 * Builds the interstitial adapter by passing the params' context (as the activity), server extras,
 * adm, listener and logger to MetaInterstitialAdapter; unlike the ad view factory, it passes no ad
 * view size.
 */
package io.cloudx.adapter.meta

import androidx.annotation.Keep
import io.cloudx.sdk.adapter.CloudXInterstitialAdapter
import io.cloudx.sdk.adapter.CloudXInterstitialAdapterFactory
import io.cloudx.sdk.adapter.CloudXInterstitialAdapterParams

@Keep
internal object InterstitialFactory : CloudXInterstitialAdapterFactory() {
    override fun create(params: CloudXInterstitialAdapterParams): CloudXInterstitialAdapter {
        return MetaInterstitialAdapter(
            activity = params.context,
            serverExtras = params.serverExtras,
            adm = params.adm,
            loadListener = params.listener,
            logger = params.logger,
        )
    }
}
