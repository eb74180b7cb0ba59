package com.garlano.coreprovider.ads.networks.digitalturbine

import com.fyber.inneractive.sdk.external.InneractiveAdManager
import com.garlano.coreprovider.consent.model.CmpConsentResult

/**
 * Hands the user's consent to DT Exchange.
 */
object DtExchangeInitializer {

    /** Inside GDPR: whether ads may be personalised, and the TC string the CMP stored. */
    @JvmStatic
    fun updateConsent(result: CmpConsentResult) {
        InneractiveAdManager.setGdprConsent(result.allowPersonalizedAds)
        InneractiveAdManager.setGdprConsentString(result.tcString)
    }

    /** Outside GDPR: the user's choice on personalised ads. */
    @JvmStatic
    fun updateLegacyConsent(allowPersonalizedAds: Boolean) {
        InneractiveAdManager.setGdprConsent(allowPersonalizedAds)
    }
}
