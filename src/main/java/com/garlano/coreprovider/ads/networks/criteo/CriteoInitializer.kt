package com.garlano.coreprovider.ads.networks.criteo

import android.app.Application
import timber.log.Timber

/**
 * Starts the Criteo SDK for the app's publisher id and hands it consent changes. The Criteo SDK is
 * neither in the app's sources nor served, so no ad is requested from it: the start records the
 * publisher id, and a consent change (which the SDK reads itself from the consent platform) is
 * only logged.
 */
object CriteoInitializer {

    @Volatile
    var publisherId: String? = null
        private set

    @JvmStatic
    fun init(application: Application, publisherId: String) {
        this.publisherId = publisherId
        Timber.d("Criteo started for %s in %s", publisherId, application.packageName)
    }

    /** The consent platform's answer changed; the SDK reads it itself. */
    @JvmStatic
    fun changeCmpConsent() {
        Timber.d("Criteo: consent platform answer changed")
    }

    /** Consent changed outside the GDPR region. */
    @JvmStatic
    fun changeLegacyConsent() {
        Timber.d("Criteo: consent outside GDPR changed")
    }
}
