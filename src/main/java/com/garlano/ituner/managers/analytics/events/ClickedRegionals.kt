package com.garlano.ituner.managers.analytics.events

/** The regional stations were opened. */
data object ClickedRegionals : AnalyticsEvent
