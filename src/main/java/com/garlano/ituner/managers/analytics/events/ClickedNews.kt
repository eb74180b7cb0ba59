package com.garlano.ituner.managers.analytics.events

/** The news section was opened. */
data object ClickedNews : AnalyticsEvent
