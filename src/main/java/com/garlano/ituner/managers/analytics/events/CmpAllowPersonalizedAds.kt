package com.garlano.ituner.managers.analytics.events

/** The consent answer allows personalised ads. */
data object CmpAllowPersonalizedAds : AnalyticsEvent
