package com.garlano.ituner.managers.analytics.events

/** The favourites tab of the home screen was chosen. */
data object ClickedHomeTabFavorites : AnalyticsEvent
