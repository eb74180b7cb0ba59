package com.garlano.ituner.managers.analytics.events

/** The consent popup was shown. */
data object CmpConsentShowPopup : AnalyticsEvent
