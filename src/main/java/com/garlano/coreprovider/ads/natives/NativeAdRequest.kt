package com.garlano.coreprovider.ads.natives

import android.content.Context
import android.view.View
import com.garlano.coreprovider.ads.listeners.AdsPaidEventListener
import com.garlano.coreprovider.ads.natives.data.NativeAdViewInflater
import io.reactivex.Maybe

/**
 * One network's native ad request, as NativeAdsFactory creates it for a nickname: a load gives the
 * rendered ad, or completes empty when the network has none.
 */
abstract class NativeAdRequest {

    abstract fun load(
        context: Context,
        flagNonPersonalized: Boolean?,
        viewInflater: NativeAdViewInflater,
        paidEventListener: AdsPaidEventListener
    ): Maybe<LoadAdResult>

    /** What a load gives. */
    sealed class LoadAdResult

    /** A loaded native ad: the view it was rendered into. */
    class LoadSuccess(val nativeRootView: View) : LoadAdResult()
}

/** The result of a native ad load as NativeWrapper hands it on. */
typealias NativeAdModel = NativeAdRequest.LoadAdResult
