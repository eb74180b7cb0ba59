package com.garlano.coreprovider.ads.networks.inmobi

/** The legacy (non-TCF) consent for InMobi: inside the GDPR region the user's answer goes to the SDK. */
object InMobiInitializer {
    fun updateLegacyConsent(insideGdpr: Boolean, isConsentGiven: Boolean) {
        if (!insideGdpr) return
        if (isConsentGiven) InMobiGdprManager.updateConsentAccepted() else InMobiGdprManager.updateConsentRejected()
    }
}
