package com.garlano.ituner.managers.analytics.events

/** A first click made in the search. */
data object SearchSource : ItemEvent
