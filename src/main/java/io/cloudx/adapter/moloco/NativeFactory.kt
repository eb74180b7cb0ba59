/*
 * Creates a Moloco native ad adapter from CloudX's parameters, passing context, ad unit, server
 * extras, ad markup, listener and logger in that positional constructor order.
 */
package io.cloudx.adapter.moloco

import androidx.annotation.Keep

import io.cloudx.sdk.adapter.CloudXNativeAdAdapter
import io.cloudx.sdk.adapter.CloudXNativeAdAdapterFactory
import io.cloudx.sdk.adapter.CloudXNativeAdAdapterParams

@Keep
public object NativeFactory : CloudXNativeAdAdapterFactory() {
    override fun create(params: CloudXNativeAdAdapterParams): CloudXNativeAdAdapter {
        return MolocoNativeAdapter(
            params.context,
            params.adUnitId,
            params.serverExtras,
            params.adm,
            params.listener,
            params.logger,
        )
    }
}
