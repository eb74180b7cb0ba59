/*
 * Holds a native ad view as an adapter item, printing only that view.
 */
package com.tordato.countryradios.base.adapters.utils

import com.garlano.ituner.ad.natives.NativeAdContainerView

data class NativeAdItem(@JvmField val nativeAd: NativeAdContainerView): AdapterMarker {
    override fun toString(): String = "NativeAd(nativeAd=$nativeAd)"
}
