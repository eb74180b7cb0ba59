package com.garlano.ituner.managers.analytics.events

/** The consent answer allows limited ads only. */
data object CmpLimitedAds : AnalyticsEvent
