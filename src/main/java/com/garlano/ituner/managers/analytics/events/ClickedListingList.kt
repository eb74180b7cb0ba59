package com.garlano.ituner.managers.analytics.events

/** The lists were switched to the list presentation. */
data object ClickedListingList : AnalyticsEvent
