package com.garlano.ituner.managers.analytics.events

/** The favourites button of the toolbar was clicked. */
data object ClickedToolbarFavorites : AnalyticsEvent
