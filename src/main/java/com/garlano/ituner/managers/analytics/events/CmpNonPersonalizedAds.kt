package com.garlano.ituner.managers.analytics.events

/** The consent answer allows non-personalised ads only. */
data object CmpNonPersonalizedAds : AnalyticsEvent
