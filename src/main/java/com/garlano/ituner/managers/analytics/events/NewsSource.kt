package com.garlano.ituner.managers.analytics.events

/** A first click made in the news. */
data object NewsSource : ItemEvent
