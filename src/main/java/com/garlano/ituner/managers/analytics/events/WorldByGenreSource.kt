package com.garlano.ituner.managers.analytics.events

/** A first click made in the world radios by genre. */
data object WorldByGenreSource : ItemEvent
