package com.garlano.coreprovider.consent.model

import com.garlano.coreprovider.consent.tcfextensions.googleac.TcfGoogleAdditionalConsent

/**
 * What the consent form left behind: the ads mode, the TC string and Google's additional consent.
 */
data class CmpConsentResult(
    val adsMode: AdsMode,
    val tcString: String,
    val googleAdditionalConsent: TcfGoogleAdditionalConsent
) {
    /** Only the personalised mode lets the ad networks personalise. */
    val allowPersonalizedAds: Boolean
        get() = adsMode == AdsMode.PERSONALIZED
}
