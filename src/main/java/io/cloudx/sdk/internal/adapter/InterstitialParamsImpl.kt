/*
 * Carries what an interstitial adapter is given for one ad unit: context, adm string, server
 * extras Bundle, local extras map with nullable values, listener and ad-unit logger. Its version
 * getters read SDK_VERSION and SDK_VERSION_CODE on each access.
 */
package io.cloudx.sdk.internal.adapter

import android.content.Context
import android.os.Bundle
import io.cloudx.sdk.CloudXLogger
import io.cloudx.sdk.adapter.CloudXInterstitialAdapterListener
import io.cloudx.sdk.adapter.CloudXInterstitialAdapterParams

internal class InterstitialParamsImpl(
    override val context: Context,
    override val adUnitId: String,
    override val adm: String,
    override val serverExtras: Bundle,
    override val localExtras: Map<String, Any?>,
    override val listener: CloudXInterstitialAdapterListener,
    override val logger: CloudXLogger,
) : CloudXInterstitialAdapterParams {
    override val sdkVersion: String
        get() = SDK_VERSION
    override val sdkVersionCode: Int
        get() = SDK_VERSION_CODE
}
