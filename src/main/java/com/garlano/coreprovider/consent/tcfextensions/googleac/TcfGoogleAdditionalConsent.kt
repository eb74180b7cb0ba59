package com.garlano.coreprovider.consent.tcfextensions.googleac

/**
 * Google's Additional Consent (ATP providers outside the TCF vendor list).
 */
interface TcfGoogleAdditionalConsent {
    fun hasUserConsented(providerId: String): Boolean

    fun wasDisclosed(providerId: String): Boolean
}

/**
 * Stands for a missing or unreadable Additional Consent string: no provider is consented or
 * disclosed.
 */
object TcfGoogleAdditionalConsentNoop : TcfGoogleAdditionalConsent {
    override fun hasUserConsented(providerId: String) = false

    override fun wasDisclosed(providerId: String) = false
}
