/*
 * When consent changes so that ads are no longer allowed, this tells AdManager, and it posts a
 * DeferredActionRunnable unless the stored consent is true.
 */
package com.garlano.ituner

import android.os.Handler
import android.os.Looper
import com.garlano.coreprovider.ads.appopen.DeferredActionRunnable
import com.garlano.coreprovider.consent.listeners.ConsentFlagsListener
import com.garlano.ituner.ad.AdManager

class AdConsentListener(private val application: ObfuscatedApplicationBase): ConsentFlagsListener {

    override fun onConsentFlagsChanged(
        isConsentRequired: Boolean,
        areAdsAllowed: Boolean,
        useLimitedAds: Boolean
    ) {
        if (!areAdsAllowed) {
            AdManager.onConsentUpdated()

            val consentRequired = application.consentManager.getStoredConsent()
            if (consentRequired != true) {
                // Posting to the main looper runs the action on the main thread after this
                // callback returns; a null stored consent also leads here.
                Handler(Looper.getMainLooper()).post(
                    /* action = */ DeferredActionRunnable(5, application)
                )
            }
        }
    }
}
