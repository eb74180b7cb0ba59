package com.garlano.ituner.managers.analytics.events

/** A first click made in the list of regions. */
data object RegionListSource : ItemEvent
