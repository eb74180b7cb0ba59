/*
 * Runs one of several short suspend bodies chosen by variant, each a single call into the app, ad,
 * location or network code. Most variants yield Unit. Variant 1 yields true, variant 5 yields a
 * comparison on label, and variant 2 yields what emit returns.
 */
package com.garlano.ituner.media.service2

import com.garlano.ituner.ObfuscatedApplicationBase
import com.tordato.countryradios.CountryRadiosApplication
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.errors.b
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.VastActivity
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.c
import de.pellatec.truth.NotInitializedException
import de.pellatec.truth.GeoTruthManager
import sdk.network.SdkCoordinator
import sdk.network.CaptivePortalCache
import sdk.network.data.manager.CollectionManager
import kotlinx.coroutines.delay
import java.util.concurrent.TimeUnit

/**
 * Coroutine bodies run by the media service, selected by [variant].
 */
class ServiceCoroutineTask(private val variant: Int) {
    // For variant 5 this holds the int argument the block was created with
    var label: Int = 0

    suspend operator fun invoke(): Any =
        when (variant) {
            0 -> {
                // The remote flag is read, but its value is not used here
                ObfuscatedApplicationBase.instance as CountryRadiosApplication
                FirebaseRemoteConfig.getInstance().getBoolean("TRACK_DATA")
                Unit
            }

            1 -> {
                // Waits 15 seconds, or 15000 ms, before yielding true.
                delay(TimeUnit.SECONDS.toMillis(15))
                true
            }

            // The result of emit is returned as it is.
            2 -> VastActivity.f_3.emit(
                c(b.FULLSCREEN_AD_COMPOSE_VIEW_NOT_AVAILABLE)
            )

            3 -> {
                (GeoTruthManager.instance ?: throw NotInitializedException()).sendEvent(this)
                Unit
            }

            4 -> {
                (GeoTruthManager.instance ?: throw NotInitializedException()).reset()
                Unit
            }

            // True only when label is positive, so 0 and any negative value give false.
            5 -> label > 0

            6 -> {
                // Does nothing when workerConfig is null.
                SdkCoordinator.workerConfig?.uploadPendingMeasurements(true)
                Unit
            }

            7 -> {
                CaptivePortalCache.loadFromStorage()
                Unit
            }

            else -> {
                // Reached by any variant outside 0 to 7, including negative ones.
                CollectionManager.collectAll()
                Unit
            }
        }
}
