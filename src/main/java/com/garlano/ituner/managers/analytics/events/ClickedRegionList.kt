package com.garlano.ituner.managers.analytics.events

/** The list of regions was opened. */
data object ClickedRegionList : AnalyticsEvent
