package com.garlano.ituner.managers.analytics.events

/** The lists were switched to the grid presentation. */
data object ClickedListingGrid : AnalyticsEvent
