/*
 * Builds a MolocoInterstitialAdapter for each interstitial request, passing the params' context,
 * ad unit, server extras, markup, listener and logger; unlike the ad view factory, no size is
 * passed.
 */
package io.cloudx.adapter.moloco

import androidx.annotation.Keep
import io.cloudx.sdk.adapter.CloudXInterstitialAdapter
import io.cloudx.sdk.adapter.CloudXInterstitialAdapterFactory
import io.cloudx.sdk.adapter.CloudXInterstitialAdapterParams

@Keep
object InterstitialFactory : CloudXInterstitialAdapterFactory() {
    override fun create(params: CloudXInterstitialAdapterParams): CloudXInterstitialAdapter =
        MolocoInterstitialAdapter(
            context = params.context,
            adUnitId = params.adUnitId,
            serverExtras = params.serverExtras,
            adm = params.adm,
            listener = params.listener,
            logger = params.logger,
        )
}
