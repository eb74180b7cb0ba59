/*
 * Wraps a NativeAdView2 as an adapter item that can sit among other list entries.
 */
package com.tordato.countryradios.base.adapters.utils

import com.garlano.ituner.ad.natives.NativeAdView2

data class NativeAdItem(@JvmField val nativeAd: NativeAdView2): AdapterMarker {
    override fun toString(): String = "NativeAd(nativeAd=$nativeAd)"
}
