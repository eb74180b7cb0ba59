package com.mibefen.sdk.adapter

/** Why an ad of a directly integrated mediation was not analyzed. */
enum class DirectMediationAdNotVerifyReason {
    NOT_ANALYZED_HOUSE_CAMPAIGN,
    NOT_ANALYZED_SDK_NOT_INITIALIZED,
    NOT_ANALYZED_INITIALIZATION_IN_PROGRESS,
    NOT_ANALYZED_POLICY_UNAVAILABLE,
    AD_NETWORK_NOT_SUPPORTED,
    AD_VALIDATED_ON_DISPLAY,
    TIMEOUT
}
