package com.garlano.coreprovider.ads.natives.admob

import com.mibefen.sdk.engine.AdSdk
import com.mibefen.sdk.engine.AdStateResult
import com.mibefen.sdk.engine.MibeFen
import com.google.android.gms.ads.nativead.NativeAd
import io.reactivex.MaybeEmitter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive
import timber.log.Timber

/**
 * Consulta a Mibefen si el anuncio nativo debe bloquearse: si esta bloqueado completa el [observer],
 * si no lo entrega al [listener].
 */
class NativeAdBlockCheck internal constructor(
    private val nativeAd: NativeAd,
    private val settings: NativeAdRequest,
    private val observer: MaybeEmitter<*>,
    private val listener: AdMobNativeLoadListener
) {

    /**
     * Cancellation is checked before the MibeFen call, so a cancelled scope never starts the
     * check.
     */
    suspend fun check(scope: CoroutineScope) {
        scope.ensureActive()
        Timber.d("Checking native ad with MibeFen")
        val adResult = MibeFen.shouldBlockNativeAd(AdSdk.ADMOB, nativeAd, settings.adConfig.adUnitId)
        // Checked again after the call, so a scope cancelled meanwhile throws
        // CancellationException instead of delivering the ad.
        scope.coroutineContext.ensureActive()

        val adStateResult = adResult.adStateResult
        val blockReasons = adResult.blockReasons
        Timber.d("$adStateResult - $blockReasons")

        // Only BLOCKED completes the Maybe empty, and only if it is not disposed. Any other state
        // hands the ad to the listener.
        if (adResult.adStateResult == AdStateResult.BLOCKED) {
            nativeAd.destroy()
            if (!observer.isDisposed) observer.onComplete()
        } else {
            listener.onNativeAdLoaded(nativeAd)
        }
    }
}
