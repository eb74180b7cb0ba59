/*
 * Builds a VungleInterstitialAdapter from the host's interstitial parameters, passing context,
 * server extras, ad markup, listener and logger straight through.
 */
package io.cloudx.adapter.vungle

import androidx.annotation.Keep

import io.cloudx.sdk.adapter.CloudXInterstitialAdapter
import io.cloudx.sdk.adapter.CloudXInterstitialAdapterFactory
import io.cloudx.sdk.adapter.CloudXInterstitialAdapterParams

@Keep
internal object InterstitialFactory : CloudXInterstitialAdapterFactory() {
    override fun create(params: CloudXInterstitialAdapterParams): CloudXInterstitialAdapter {
        return VungleInterstitialAdapter(
            context = params.context,
            serverExtras = params.serverExtras,
            adm = params.adm,
            listener = params.listener,
            logger = params.logger
        )
    }
}
