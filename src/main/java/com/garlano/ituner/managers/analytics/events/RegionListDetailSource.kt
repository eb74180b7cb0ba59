package com.garlano.ituner.managers.analytics.events

/** A first click made in a region's stations. */
data object RegionListDetailSource : ItemEvent
