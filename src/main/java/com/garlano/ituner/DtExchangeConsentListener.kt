/*
 * Passes consent updates to DtExchangeInitializer. The CMP result goes through runWithCrashlytics.
 * The outside-GDPR flag runs inside runCatching, which records any exception to Crashlytics rather
 * than throwing it to the caller.
 */
package com.garlano.ituner

import com.garlano.coreprovider.ads.networks.digitalturbine.DtExchangeInitializer
import com.garlano.coreprovider.consent.listeners.AdsConsentListener
import com.garlano.coreprovider.consent.model.CmpConsentResult
import com.google.firebase.crashlytics.FirebaseCrashlytics

class DtExchangeConsentListener : AdsConsentListener {
    override fun onCmpConsentChanged(
        triggeredByUser: Boolean,
        result: CmpConsentResult,
    ) {
        runWithCrashlytics {
            // The whole CMP result is handed over as received, not reduced to a flag.
            DtExchangeInitializer.updateConsent(result)
        }
    }

    override fun onConsentChangedOutsideGdpr(allowPersonalizedAds: Boolean) {
        runCatching {
            DtExchangeInitializer.updateLegacyConsent(allowPersonalizedAds)
        }.exceptionOrNull()?.let {
            FirebaseCrashlytics.getInstance().recordException(it)
        }
    }
}
