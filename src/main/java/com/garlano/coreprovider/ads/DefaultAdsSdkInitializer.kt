/*
 * Sets up two ad SDKs: MibeFen is configured and initialized on a background handler thread that
 * is created on first use, while the Google Mobile Ads SDK gets its test device IDs, is
 * initialized and is muted on the caller's thread. initMibeFen and initSdks do not call each
 * other, and the only state they share is that lazily created thread. MibeFen's outcome is
 * reported only through log output.
 */
package com.garlano.coreprovider.ads

import android.app.Application
import android.content.Context
import android.os.Handler
import android.os.HandlerThread

import com.garlano.coreprovider.ads.mibefen.MibeFenParams
import com.garlano.coreprovider.test.AdMobTestDevices
import com.mibefen.sdk.configuration.AHSdkConfiguration
import com.mibefen.sdk.configuration.AHSdkDebug
import com.mibefen.sdk.engine.MibeFen
import com.mibefen.sdk.engine.InitializationFailureReason
import com.mibefen.sdk.engine.listeners.OnMibeFenInitializationCompleteListener
import com.google.android.gms.ads.MobileAds

import timber.log.Timber

@Suppress("FunctionName")
object DefaultAdsSdkInitializer : AdsSdkInitializer {

    /**
     * Builds the thread for the lazy delegate below and starts it inside apply, so the delegate
     * only ever hands out a running thread whose looper a Handler can use.
     */
    private val mibeFenThreadInitializer = {
        HandlerThread(javaClass.simpleName).apply {
            // As a daemon, this thread does not by itself keep the process's JVM from exiting.
            isDaemon = true
            priority = Thread.MAX_PRIORITY
            start()
        }
    }

    /**
     * Created on first use, so the thread only exists once initMibeFen runs with a non-empty key;
     * it is never quit afterwards.
     */
    private val mibeFenThread by lazy(mibeFenThreadInitializer)

    /**
     * When enable is false, blockAll is ignored: getDebugMode(false, true) gives plain
     * AHSdkDebug(false), while getDebugMode(true, true) turns debug on with blocking enabled.
     */
    private fun getDebugMode(enable: Boolean, blockAll: Boolean = false): AHSdkDebug =
        if (!enable) {
            AHSdkDebug(false)
        } else {
            AHSdkDebug(true).withBlockAll(blockAll)
        }

    override fun initMibeFen(application: Application, apiKey: String, mibeFenParams: MibeFenParams) {
        // An empty key skips MibeFen entirely and the handler thread is never started.
        if (apiKey.isEmpty()) return

        // MibeFen setup runs on the dedicated handler thread, so the caller returns before
        // initialization finishes.
        Handler(mibeFenThread.looper).post {
            privateInitMibeFen(application, apiKey, mibeFenParams)
        }
    }

    private fun privateInitMibeFen(application: Application, apiKey: String, params: MibeFenParams) {
        val builder =
            AHSdkConfiguration.Builder(apiKey)
                // Check SDK logs
                .withDebugConfig(getDebugMode(false))
                .withMuteAd(params.muteSound)
        // Only a positive limit is applied: null, 0 or -5 leave the time limit unset on the
        // builder, while 30 sets a 30 second limit.
        params.interstitialSecondsLimit?.takeIf { it > 0 }?.let { builder.withInterstitialAdTimeLimit(it) }
        MibeFen.initialize(
            application,
            builder.build(),
            object : OnMibeFenInitializationCompleteListener {
                override fun onFailure(reason: InitializationFailureReason) {
                    Timber.e("MibeFen SDK Initialization Failed: ${reason.getReadableHumanReason()}")
                }

                override fun onSuccess() {
                    Timber.d("MibeFen SDK Initialized Successfully")
                }
            },
        )
    }

    override fun changeConsent(tcString: String) {
    }

    override fun initSdks(applicationContext: Context) {
        val requestConfiguration =
            MobileAds.getRequestConfiguration().toBuilder()
                .setTestDeviceIds(AdMobTestDevices.getTestDevices(applicationContext))
                .build()
        // Copies the current request configuration and replaces only its test device IDs, so any
        // other settings already made are kept.
        MobileAds.setRequestConfiguration(requestConfiguration)
        MobileAds.initialize(applicationContext)

        // Mute all ads.
        MobileAds.setAppVolume(0f)
        MobileAds.setAppMuted(true)
    }
}
