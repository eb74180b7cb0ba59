package com.mibefen.sdk.engine.mediators

/** What MibeFen's analysis of an ad came to. */
enum class AdAnalysisResult {
    AD_ANALYZED_ON_LOAD,
    BLOCKED_BEFORE_AD_DISPLAY,
    BLOCKED_AFTER_AD_DISPLAY,
    INCIDENT_REPORT,
    TIME_LIMIT_WILL_EXECUTE,
    CLICKS_THRESHOLD_WILL_EXECUTE,
    INVALID_AD_OBJECT,
    NOT_ANALYZED
}
