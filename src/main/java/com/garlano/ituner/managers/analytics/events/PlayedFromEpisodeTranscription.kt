package com.garlano.ituner.managers.analytics.events

/** Playback was started from an episode's transcription. */
data object PlayedFromEpisodeTranscription : AnalyticsEvent
