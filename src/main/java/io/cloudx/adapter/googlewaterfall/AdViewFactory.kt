/*
 * Builds the banner/MREC adapter for each create request by passing the bid markup, server extras,
 * listener and logger straight through; the cache lookup happens later, when the adapter loads.
 */
package io.cloudx.adapter.googlewaterfall

import androidx.annotation.Keep
import io.cloudx.sdk.adapter.CloudXAdViewAdapter
import io.cloudx.sdk.adapter.CloudXAdViewAdapterFactory
import io.cloudx.sdk.adapter.CloudXAdViewAdapterParams

/**
 * AdView serving factory. Creates a [GoogleWaterfallAdViewAdapter] that serves
 * the cached [com.google.android.gms.ads.AdView] acquired via
 * [GooglePrefetchWorker.acquireForLoad].
 */
@Keep
object AdViewFactory : CloudXAdViewAdapterFactory() {

    override fun create(
        params: CloudXAdViewAdapterParams,
    ): CloudXAdViewAdapter {
        // The dispatcher and the ILRD grace window keep their constructor defaults here.
        return GoogleWaterfallAdViewAdapter(
            adm = params.adm,
            serverExtras = params.serverExtras,
            listener = params.listener,
            logger = params.logger,
        )
    }
}
