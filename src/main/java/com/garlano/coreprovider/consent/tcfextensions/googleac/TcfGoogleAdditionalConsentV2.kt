/*
 * Splits consented and disclosed provider ID strings on dots and answers membership queries on
 * them; a provider counts as disclosed if it appears in either list.
 */
package com.garlano.coreprovider.consent.tcfextensions.googleac

class TcfGoogleAdditionalConsentV2 private constructor(
    private val userConsentedAtpProviders: List<String>,
    private val disclosedAtpProviders: List<String>
) : TcfGoogleAdditionalConsent {

    companion object {
        fun decode(userConsentedVendorIds: String, disclosedVendorIds: String): TcfGoogleAdditionalConsentV2 {
            val consentedList = userConsentedVendorIds.split(".")
            // The '.substringAfter' extracts the content from the string after 'dv.'
            val disclosedIds = disclosedVendorIds.substringAfter("dv.")
            // An empty remainder, as from the input "dv." alone, gives an empty list, whereas
            // split would return a list holding one empty string.
            val disclosedList = if (disclosedIds.isNotEmpty()) {
                disclosedIds.split(".")
            } else {
                emptyList<String>()
            }
            return TcfGoogleAdditionalConsentV2(consentedList, disclosedList)
        }
    }

    override fun hasUserConsented(providerId: String) = userConsentedAtpProviders.contains(providerId)
    override fun wasDisclosed(providerId: String) =
        disclosedAtpProviders.contains(providerId) || userConsentedAtpProviders.contains(providerId)
}
