/*
 * Creates the Verve native ad adapter for a CloudX request, passing the bid markup from params.adm
 * as the payload along with the context, listener and logger.
 */
package io.cloudx.adapter.verve

import androidx.annotation.Keep

import io.cloudx.sdk.adapter.CloudXNativeAdAdapter
import io.cloudx.sdk.adapter.CloudXNativeAdAdapterFactory
import io.cloudx.sdk.adapter.CloudXNativeAdAdapterParams

@Keep
internal object NativeFactory : CloudXNativeAdAdapterFactory() {
    override fun create(params: CloudXNativeAdAdapterParams): CloudXNativeAdAdapter {
        return VerveNativeAdAdapter(
            context = params.context,
            bidPayload = params.adm,
            listener = params.listener,
            logger = params.logger,
        )
    }
}
