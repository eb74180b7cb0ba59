package com.garlano.coreprovider.consent.listeners

import com.garlano.coreprovider.consent.model.CmpConsentResult

/**
 * Hears the consent answers that AdsConsent hands on.
 */
interface AdsConsentListener {
    fun onCmpPopupDisplayed(triggeredByUser: Boolean) {}

    fun onCmpConsentChanged(triggeredByUser: Boolean, result: CmpConsentResult)

    fun onConsentChangedOutsideGdpr(allowPersonalizedAds: Boolean)
}
