package com.garlano.ituner.managers.analytics.events

/** The world tab was opened. */
data object ClickedWorld : AnalyticsEvent
