/*
 * Writes the store and GDPR settings onto the shared PubMatic SDK configuration obtained from
 * POBInstanceProvider.
 */
package com.garlano.coreprovider.ads.networks.pubmatic

import androidx.navigation.NavDeepLinkBuilder

import com.pubmatic.sdk.common.POBInstanceProvider

import java.net.URL

object PubmaticInitializer {
    fun init(appStoreURL: String) {
        // Application info carrying the store URL, handed to the SDK configuration
        val appInfo = NavDeepLinkBuilder()
        // URL throws MalformedURLException for a string it cannot parse, and init does not catch
        // it.
        appInfo.intent = URL(appStoreURL)
        POBInstanceProvider.getSdkConfig().i = appInfo
    }

    fun updateGdprConsent(
        isGdprApplicable: Boolean,
        consentString: String?
    ) {
        POBInstanceProvider.getSdkConfig().j = isGdprApplicable
        // The consent string is written only when GDPR applies. Otherwise any value already held
        // in the configuration stays as it was.
        if (isGdprApplicable) {
            POBInstanceProvider.getSdkConfig().k = consentString
        }
    }

    fun updateLegacyConsent(isConsentGiven: Boolean) {
    }
}
