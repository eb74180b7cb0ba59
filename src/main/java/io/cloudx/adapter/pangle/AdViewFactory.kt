/*
 * Creates a Pangle ad view adapter from CloudX's parameters using named arguments. The requested
 * ad view size goes along with the ad unit, extras, markup, listener and logger, and no context is
 * passed.
 */
package io.cloudx.adapter.pangle

import androidx.annotation.Keep

import io.cloudx.sdk.adapter.CloudXAdViewAdapter
import io.cloudx.sdk.adapter.CloudXAdViewAdapterFactory
import io.cloudx.sdk.adapter.CloudXAdViewAdapterParams

@Keep
public object AdViewFactory : CloudXAdViewAdapterFactory() {
    override fun create(params: CloudXAdViewAdapterParams): CloudXAdViewAdapter {
        return PangleAdViewAdapter(
            adUnitId = params.adUnitId,
            serverExtras = params.serverExtras,
            adm = params.adm,
            adViewSize = params.adViewSize,
            listener = params.listener,
            logger = params.logger,
        )
    }
}
