package io.cloudx.sdk.internal.privacy

/**
 * Returns true when consent allows PII, false when it must be stripped, and null when neither GPP
 * nor TCF gives a usable signal.
 */
internal fun resolveIabGdprConsent(
    tcfProvider: TCFProvider,
    gppProvider: GPPProvider,
): Boolean? {
    // 1. Prefer GPP:
    if (gppProvider.gppSid()?.contains(2) == true) {
        val consent = gppProvider.decodeGpp(GppTarget.EU_TCF)
        if (consent != null) {
            return !consent.requiresPiiRemoval()
        }
    }
    // 2. Fallback to TCF only if GDPR applies and no GPP EU-TCF consent.
    val gdpr = tcfProvider.gdprApplies()
    // A null gdprApplies counts as not applying, so it returns null.
    if (gdpr == true) {
        val tcString = tcfProvider.tcString()
        if (!tcString.isNullOrBlank()) {
            val consent = gppProvider.decodeTcString(tcString)
            if (consent != null) {
                return !consent.requiresPiiRemoval()
            }
        }
    }
    return null
}

internal fun resolveIabUsPrivacyDoNotSell(
    usPrivacyProvider: USPrivacyProvider,
): Boolean? {
    val s = usPrivacyProvider.usPrivacyString()
    // The third character is the opt-out flag, e.g. "1YYN" gives true and "1YNN" gives false.
    if (!s.isNullOrBlank() && s.length >= 3) {
        return when (s[2]) {
            'Y', 'y' -> true      // Do Not Sell = on
            'N', 'n' -> false     // Do Not Sell = off
            else -> null          // '-' or other values are ambiguous
        }
    }
    return null
}
