package com.garlano.ituner.managers.analytics.events

/** The search of the news section was opened. */
data object ClickedNewsSearch : AnalyticsEvent
