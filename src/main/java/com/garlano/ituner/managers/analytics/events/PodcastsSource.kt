package com.garlano.ituner.managers.analytics.events

/** A first click made in the podcasts tab. */
data object PodcastsSource : ItemEvent
