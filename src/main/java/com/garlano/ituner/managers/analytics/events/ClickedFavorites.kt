package com.garlano.ituner.managers.analytics.events

/** The favourites were opened. */
data object ClickedFavorites : AnalyticsEvent
