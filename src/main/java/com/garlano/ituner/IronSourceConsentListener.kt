/*
 * Relays consent changes to IronSourceInitializer: CMP results supply only their Google
 * additional-consent value, and non-GDPR changes supply the personalized-ads flag.
 */
package com.garlano.ituner

import com.garlano.coreprovider.ads.networks.ironsource.IronSourceInitializer
import com.garlano.coreprovider.consent.listeners.AdsConsentListener
import com.garlano.coreprovider.consent.model.CmpConsentResult
import com.google.firebase.crashlytics.FirebaseCrashlytics

class IronSourceConsentListener : AdsConsentListener {
    override fun onCmpConsentChanged(triggeredByUser: Boolean, result: CmpConsentResult) {
        runWithCrashlytics {
            // The user-trigger flag is ignored here.
            IronSourceInitializer.updateGdprConsent(result.googleAdditionalConsent)
        }
    }

    override fun onConsentChangedOutsideGdpr(allowPersonalizedAds: Boolean) {
        // Any Throwable from the update is recorded to Crashlytics and not rethrown.
        runCatching {
            IronSourceInitializer.updateLegacyConsent(allowPersonalizedAds)
        }.onFailure { throwable ->
            FirebaseCrashlytics.getInstance().recordException(throwable)
        }
    }
}
