/*
 * Holds the provider IDs parsed from one dot-separated string and answers consent by exact
 * membership, while reporting no provider as disclosed.
 */
package com.garlano.coreprovider.consent.tcfextensions.googleac

class TcfGoogleAdditionalConsentV1 private constructor(
    private val atpProviders: List<String>
) : TcfGoogleAdditionalConsent {

    companion object {
        fun decode(vendorIds: String) = TcfGoogleAdditionalConsentV1(vendorIds.split("."))
    }

    override fun hasUserConsented(providerId: String) = atpProviders.contains(providerId)
    override fun wasDisclosed(providerId: String) = false
}
