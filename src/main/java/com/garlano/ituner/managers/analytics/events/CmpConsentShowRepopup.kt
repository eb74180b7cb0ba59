package com.garlano.ituner.managers.analytics.events

/** The consent popup was shown again to a user who had not consented. */
data object CmpConsentShowRepopup : AnalyticsEvent
