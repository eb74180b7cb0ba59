package com.tordato.countryradios.screens.splash

import androidx.core.content.edit
import com.garlano.ituner.ObfuscatedApplicationBase
import com.garlano.ituner.ad.AdManager
import com.garlano.mytuner.dataprovider.api.MyTunerApi
import com.tordato.radios.egypt.R
import java.util.concurrent.TimeUnit

/**
 * The bodies of the splash's merged blocks that no source file holds: coil.disk.e block 16 and
 * androidx.compose.material.h0 block 10 hand on to these.
 */
object SplashBlocks {

    /**
     * Registers the device with the catalogue API once. The token it gets is kept in the default
     * preferences; a kept token is handed to the API for its later requests. A failed or slow
     * (over 5 s) registration is dropped and tried again on the next start.
     */
    @JvmStatic
    fun registerDevice(initializer: SplashTimeoutConfig) {
        val application = initializer.appPreferences
        val key = application.getString(R.string.pref_key_other_device_token)
        val saved = application.defaultPreferences.getString(key, null)
        if (!saved.isNullOrEmpty()) {
            MyTunerApi.deviceToken = saved
            return
        }
        val codename = application.appMetaData
            ?.getString(application.getString(R.string.manifest_key_app_def_codename)) ?: ""
        runCatching {
            MyTunerApi.registerDevice(codename, application.versionName ?: "")
                ?.get(5000L, TimeUnit.MILLISECONDS)
                ?.deviceToken
                ?.let { token -> application.defaultPreferences.edit { putString(key, token) } }
        }
    }

    /**
     * Whether the splash waits out the rest of its time: an app-open ad is enabled and this
     * session has reached the one from which the ad shows on the splash.
     */
    @JvmStatic
    fun waitsForAppOpenAd(): Boolean {
        val appOpen = AdManager.appOpenAd
        val parameters = appOpen?.parameters
        return appOpen != null && appOpen.enabled && parameters != null &&
            ObfuscatedApplicationBase.instance.usageTracker.sessionsCount >= parameters.showOnSplashAfterSession
    }
}
