/*
 * Builds a new Unity Ads banner adapter on each create call by copying the banner fields of the
 * params, including ad size and bid markup, into a UnityAdsAdViewAdapter; the object keeps no
 * state between calls.
 */
package io.cloudx.adapter.unityads

import androidx.annotation.Keep
import io.cloudx.sdk.adapter.CloudXAdViewAdapter
import io.cloudx.sdk.adapter.CloudXAdViewAdapterFactory
import io.cloudx.sdk.adapter.CloudXAdViewAdapterParams

/**
 * Factory for creating Unity Ads banner adapter instances.
 */
@Keep
internal object AdViewFactory : CloudXAdViewAdapterFactory() {
    override fun create(params: CloudXAdViewAdapterParams): CloudXAdViewAdapter {
        return UnityAdsAdViewAdapter(
            serverExtras = params.serverExtras,
            adm = params.adm,
            adViewSize = params.adViewSize,
            listener = params.listener,
            logger = params.logger,
            sdkVersion = params.sdkVersion,
        )
    }
}
