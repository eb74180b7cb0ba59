package com.garlano.ituner.managers.analytics.events

/** A first click made in the world tab. */
data object WorldTabSource : ItemEvent
