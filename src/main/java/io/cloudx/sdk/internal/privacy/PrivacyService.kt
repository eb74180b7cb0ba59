package io.cloudx.sdk.internal.privacy

import android.content.Context

/**
 * Delegation exposes every provider method directly on the service.
 */
internal class PrivacyService(
    context: Context,
    tcfProvider: TCFProvider = TCFProvider.instance(context),
    usPrivacyProvider: USPrivacyProvider = USPrivacyProvider.instance(context),
    val gppProvider: GPPProvider = GPPProvider.instance(context)
) : TCFProvider by tcfProvider, USPrivacyProvider by usPrivacyProvider, GPPProvider by gppProvider {

    // Use usPrivacyString() directly
    fun resolveUsPrivacyString(): String? = usPrivacyString()
    
    // Return actual GPP data when available, or construct minimal GPP from TCF when needed
    fun resolveGppString(): String? {
        // First check for actual GPP data
        gppString()?.let { return it }

        // If no GPP data but we have TCF data, construct minimal GPP string
        tcString()?.takeIf { it.isNotBlank() }?.let { tcf ->
            return "DBABMA~$tcf"
        }

        // The TCF fallback above joins a fixed header and the TC string with "~". The result is
        // null only when there is neither a GPP string nor a non-blank TC string.
        return null
    }

    // Return actual section IDs when available, or section 2 (TCF EU V2) when TCF is present
    fun resolveGppSid(): List<Int>? {
        // First check for actual GPP section IDs
        gppSid()?.let { return it }

        // If no explicit GPP but we have TCF data, return section 2 as a reasonable default
        tcString()?.takeIf { it.isNotBlank() }?.let {
            // Section 2 matches the EU TCF section that resolveIabGdprConsent looks for in gppSid.
            return listOf(2)
        }

        return null
    }
}
