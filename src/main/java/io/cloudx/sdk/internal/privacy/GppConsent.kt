package io.cloudx.sdk.internal.privacy

/**
 * Represents GPP consent information needed for PII stripping decisions.
 */
data class GppConsent(
    // From US National
    val saleOptOut: Int? = null,
    val sharingOptOut: Int? = null,

    // From EU TCF
    val purpose1: Boolean? = null,
    val purpose2: Boolean? = null,
    val vendorConsent: Boolean? = null,
) {
    /**
     * Determine if PII should be stripped based on consent signals.
     * Returns true if any of these conditions are met:
     * 1. US National: saleOptOut=1 OR sharingOptOut=1
     * 2. EU TCF: purpose1=false OR purpose2=false OR vendorConsent=false
     * 3. Unknown: no consent info available (treat as restricted)
     */
    fun requiresPiiRemoval(): Boolean {
        // Opt-outs are checked before the all-null default, so any explicit refusal wins. Example:
        // saleOptOut=0 with all TCF fields null gives false, because saleOptOut is known.
        return when {
            // Explicit opt-out signals
            saleOptOut == 1 -> true
            sharingOptOut == 1 -> true
            purpose1 == false -> true
            purpose2 == false -> true
            vendorConsent == false -> true
            // No consent information available - default to privacy-protective behavior
            purpose1 == null && purpose2 == null && vendorConsent == null && saleOptOut == null -> true
            // All consents are positive
            else -> false
        }
    }
}
