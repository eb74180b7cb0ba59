/*
 * Builds an InMobi banner adapter for the CloudX SDK by passing each field of the given params
 * straight into a new InMobiAdViewAdapter.
 */
package io.cloudx.adapter.inmobi

import androidx.annotation.Keep
import io.cloudx.sdk.adapter.CloudXAdViewAdapter
import io.cloudx.sdk.adapter.CloudXAdViewAdapterFactory
import io.cloudx.sdk.adapter.CloudXAdViewAdapterParams

@Keep
object AdViewFactory : CloudXAdViewAdapterFactory() {
    override fun create(params: CloudXAdViewAdapterParams): CloudXAdViewAdapter {
        // Each call returns a new adapter, and this object keeps no state.
        return InMobiAdViewAdapter(
            params.context,
            params.serverExtras,
            params.adm,
            params.adViewSize,
            params.listener,
            params.logger,
            params.sdkVersion
        )
    }
}
