/*
 * Loads one native ad by trying each nickname in the factory's current networks order in turn.
 * concatMap starts a network's load only after the previous one finishes, so networks are tried
 * one at a time. A load error or an exception becomes an empty result, which moves on to the next
 * nickname. firstElement stops at the first ad, or completes empty when no network yields one.
 */
package com.garlano.coreprovider.ads.natives

import android.content.Context
import com.garlano.coreprovider.ads.listeners.AdsPaidEventListener
import com.garlano.coreprovider.ads.natives.data.NativeAdViewInflater
import com.garlano.coreprovider.ads.natives.factory.NativeAdsFactory
import io.reactivex.Maybe
import io.reactivex.Observable
import timber.log.Timber

class NativeWrapper(private val nativeAdsFactory: NativeAdsFactory,
                    private val paidEventListener: AdsPaidEventListener) {

    fun loadAd(context: Context, flagNonPersonalized: Boolean?,
               viewInflater: NativeAdViewInflater): Maybe<NativeAdModel> {
        return Observable.fromIterable(nativeAdsFactory.currentNetworksOrder)
            .concatMap { nickname ->
                val loadNativeAdFromNetwork = Observable.empty<NativeAdModel>()
                try {
                    // An exception thrown while creating the native or starting its load is logged
                    // here, and that network is skipped as empty.
                    val nativeBase = nativeAdsFactory.createNative(nickname)
                    nativeBase.load(context, flagNonPersonalized, viewInflater, paidEventListener)
                        .toObservable()
                        .onErrorResumeNext(loadNativeAdFromNetwork)
                } catch (e: Exception) {
                    Timber.tag(TAG).w("Error while loading native from $nickname")
                    loadNativeAdFromNetwork
                }
            }
            .firstElement()
    }

    companion object {
        private const val TAG = "NativeWrapper"
    }

}
