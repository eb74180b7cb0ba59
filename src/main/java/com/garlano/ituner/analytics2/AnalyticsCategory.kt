package com.garlano.ituner.analytics2

/** The screen areas that user actions are reported under (AnalyticsManager2.trackAction). */
enum class AnalyticsCategory {
    /** The home screen's header and tabs. */
    TEA_HOME_DISCOVERY,
}
