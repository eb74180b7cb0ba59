package com.garlano.coreprovider.ads.networks.pubmatic

import com.garlano.coreprovider.consent.model.CmpConsentResult
import com.pubmatic.sdk.common.POBInstanceProvider
import com.pubmatic.sdk.common.models.POBApplicationInfo

import java.net.URL

object PubmaticInitializer {
    fun init(appStoreURL: String) {
        // Application info carrying the store URL, handed to the SDK configuration
        val appInfo = POBApplicationInfo()
        // URL throws MalformedURLException for an invalid appStoreURL, and the exception
        // propagates to the caller.
        appInfo.setStoreURL(URL(appStoreURL))
        POBInstanceProvider.getSdkConfig().i = appInfo
    }

    fun updateGdprConsent(
        isGdprApplicable: Boolean,
        consentString: String?
    ) {
        // The applicability flag is always written; the consent string is written only when GDPR
        // applies, so an older string stays in place otherwise.
        POBInstanceProvider.getSdkConfig().j = isGdprApplicable
        if (isGdprApplicable) {
            POBInstanceProvider.getSdkConfig().k = consentString
        }
    }

    /** A CMP result comes only where the consent form applies (GDPR), with its TC string. */
    fun updateConsent(result: CmpConsentResult) {
        updateGdprConsent(true, result.tcString)
    }

    fun updateLegacyConsent(isConsentGiven: Boolean) {
    }
}
