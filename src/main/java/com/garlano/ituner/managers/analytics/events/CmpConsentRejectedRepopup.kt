package com.garlano.ituner.managers.analytics.events

/** The repeated consent popup was rejected. */
data object CmpConsentRejectedRepopup : AnalyticsEvent
