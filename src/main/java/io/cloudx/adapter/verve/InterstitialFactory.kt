/*
 * Creates the Verve interstitial adapter for a CloudX request, handing it the context, the bid
 * markup from params.adm, the listener and the logger in that positional order.
 */
package io.cloudx.adapter.verve

import androidx.annotation.Keep

import io.cloudx.sdk.adapter.CloudXInterstitialAdapter
import io.cloudx.sdk.adapter.CloudXInterstitialAdapterFactory
import io.cloudx.sdk.adapter.CloudXInterstitialAdapterParams

@Keep
internal object InterstitialFactory : CloudXInterstitialAdapterFactory() {
    override fun create(params: CloudXInterstitialAdapterParams): CloudXInterstitialAdapter {
        return VerveInterstitialAdapter(
            params.context,
            params.adm,
            params.listener,
            params.logger,
        )
    }
}
