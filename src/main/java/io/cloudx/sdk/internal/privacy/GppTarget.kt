package io.cloudx.sdk.internal.privacy

/**
 * Picks which GPP section decodeGpp reads; resolveIabGdprConsent asks for EU_TCF.
 */
enum class GppTarget {
    EU_TCF,      // EU TCF
    US_CA,       // US California
    US_NATIONAL  // US National
}
