/*
 * Builds the banner-style ad view adapter. It hands the params' context (passed as the activity),
 * server extras, adm, ad view size, listener and logger straight to MetaAdViewAdapter.
 */
package io.cloudx.adapter.meta

import androidx.annotation.Keep
import io.cloudx.sdk.adapter.CloudXAdViewAdapter
import io.cloudx.sdk.adapter.CloudXAdViewAdapterFactory
import io.cloudx.sdk.adapter.CloudXAdViewAdapterParams

@Keep
internal object AdViewFactory : CloudXAdViewAdapterFactory() {
    override fun create(params: CloudXAdViewAdapterParams): CloudXAdViewAdapter {
        return MetaAdViewAdapter(
            activity = params.context,
            serverExtras = params.serverExtras,
            adm = params.adm,
            adViewSize = params.adViewSize,
            loadListener = params.listener,
            logger = params.logger,
        )
    }
}
