package com.garlano.ituner.managers.analytics.events

/** A podcast episode could not play; isConnected tells whether the device had a network then. */
data class PodcastPlayErrorEvent(val episodeId: Long, val isConnected: Boolean) : AnalyticsEvent
