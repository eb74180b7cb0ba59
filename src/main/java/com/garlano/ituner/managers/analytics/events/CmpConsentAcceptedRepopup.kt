package com.garlano.ituner.managers.analytics.events

/** The repeated consent popup was accepted. */
data object CmpConsentAcceptedRepopup : AnalyticsEvent
