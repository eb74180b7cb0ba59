package io.vallelin.locs.xdk.gdpr

/**
 * Hears the GDPR consent status that AndroidXDK asked the optants server for.
 */
interface ConsentCallback {
    fun onResult(consentResult: ConsentResult)
}
