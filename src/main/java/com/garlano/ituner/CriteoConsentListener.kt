/*
 * Forwards consent changes to CriteoInitializer. CMP results go through runWithCrashlytics.
 * Changes outside GDPR run inside runCatching, which records any exception to Crashlytics instead
 * of letting it propagate.
 */
package com.garlano.ituner

import com.garlano.coreprovider.ads.networks.criteo.CriteoInitializer
import com.garlano.coreprovider.consent.listeners.AdsConsentListener
import com.garlano.coreprovider.consent.model.CmpConsentResult
import com.google.firebase.crashlytics.FirebaseCrashlytics

class CriteoConsentListener : AdsConsentListener {
    override fun onCmpConsentChanged(triggeredByUser: Boolean, result: CmpConsentResult) {
        runWithCrashlytics {
            CriteoInitializer.changeCmpConsent()
        }
    }

    override fun onConsentChangedOutsideGdpr(allowPersonalizedAds: Boolean) {
        // The failure is recorded and then dropped, so the caller of this listener never sees it.
        runCatching {
            CriteoInitializer.changeLegacyConsent()
        }.exceptionOrNull()?.let {
            FirebaseCrashlytics.getInstance().recordException(it)
        }
    }
}
