package com.garlano.ituner.managers.analytics.events

/** A podcast episode started playing. */
data object PodcastPlaySuccess : AnalyticsEvent
