/*
 * Relays consent changes to PubmaticInitializer, passing the whole CMP result or, outside GDPR,
 * the personalized-ads flag.
 */
package com.garlano.ituner

import com.garlano.coreprovider.ads.networks.pubmatic.PubmaticInitializer
import com.garlano.coreprovider.consent.listeners.AdsConsentListener
import com.garlano.coreprovider.consent.model.CmpConsentResult
import com.google.firebase.crashlytics.FirebaseCrashlytics

class PubmaticConsentListener : AdsConsentListener {
    override fun onCmpConsentChanged(triggeredByUser: Boolean, result: CmpConsentResult) {
        runWithCrashlytics {
            // The full result is passed on whether or not the user triggered the change.
            PubmaticInitializer.updateConsent(result)
        }
    }

    override fun onConsentChangedOutsideGdpr(allowPersonalizedAds: Boolean) {
        // Any Throwable from the update is recorded to Crashlytics instead of propagating to the
        // caller.
        runCatching {
            PubmaticInitializer.updateLegacyConsent(allowPersonalizedAds)
        }.onFailure { throwable ->
            FirebaseCrashlytics.getInstance().recordException(throwable)
        }
    }
}
