package com.garlano.ituner.managers.analytics.events

/** A first click made in the favourites. */
data object FavoritesSource : ItemEvent
