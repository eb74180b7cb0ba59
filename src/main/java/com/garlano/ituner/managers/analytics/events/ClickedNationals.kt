package com.garlano.ituner.managers.analytics.events

/** The nationals list was opened. */
data object ClickedNationals : AnalyticsEvent
