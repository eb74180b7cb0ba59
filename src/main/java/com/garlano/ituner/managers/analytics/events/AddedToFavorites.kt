package com.garlano.ituner.managers.analytics.events

/** The user added a station or podcast to the favourites. */
data object AddedToFavorites : AnalyticsEvent
