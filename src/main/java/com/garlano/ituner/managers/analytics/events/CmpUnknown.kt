package com.garlano.ituner.managers.analytics.events

/** The consent answer is not known. */
data object CmpUnknown : AnalyticsEvent
