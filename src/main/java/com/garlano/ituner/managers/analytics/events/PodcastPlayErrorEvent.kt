package com.garlano.ituner.managers.analytics.events

/** A podcast episode could not play (its id, whether the device had a network): the coordinator's name for PodcastPlayStartFailedEvent. */
typealias PodcastPlayErrorEvent = PodcastPlayStartFailedEvent
