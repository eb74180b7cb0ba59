package com.garlano.ituner.managers.analytics.events

/** A first click made in the world radios by country. */
data object WorldByCountrySource : ItemEvent
