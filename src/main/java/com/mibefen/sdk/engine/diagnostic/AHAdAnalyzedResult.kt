package com.mibefen.sdk.engine.diagnostic

/** What MibeFen's analysis of an ad came to, as the app's analyze listener hears it. */
enum class AHAdAnalyzedResult {
    ANALYZED_SUCCESSFULLY_ON_AD_LOAD,
    WILL_ANALYZE_ON_DISPLAY,
    NOT_ANALYZED_HOUSE_CAMPAIGN,
    NOT_ANALYZED_SDK_NOT_INITIALIZED,
    NOT_ANALYZED_INITIALIZATION_IN_PROGRESS,
    NOT_ANALYZED_POLICY_UNAVAILABLE,
    NOT_ANALYZED_UNSUPPORTED_AD_NETWORK_OR_VERSION_MISMATCH
}
