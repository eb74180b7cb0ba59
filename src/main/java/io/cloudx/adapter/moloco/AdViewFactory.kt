/*
 * Builds a MolocoAdViewAdapter for each CloudX ad view request, passing the context, ad unit,
 * server extras, markup, size, listener and logger straight from the params.
 */
package io.cloudx.adapter.moloco

import androidx.annotation.Keep
import io.cloudx.sdk.adapter.CloudXAdViewAdapter
import io.cloudx.sdk.adapter.CloudXAdViewAdapterFactory
import io.cloudx.sdk.adapter.CloudXAdViewAdapterParams

@Keep
object AdViewFactory : CloudXAdViewAdapterFactory() {
    override fun create(params: CloudXAdViewAdapterParams): CloudXAdViewAdapter =
        MolocoAdViewAdapter(
            context = params.context,
            adUnitId = params.adUnitId,
            serverExtras = params.serverExtras,
            adm = params.adm,
            adViewSize = params.adViewSize,
            listener = params.listener,
            logger = params.logger,
        )
}
