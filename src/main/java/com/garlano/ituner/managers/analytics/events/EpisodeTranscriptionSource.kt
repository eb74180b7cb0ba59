package com.garlano.ituner.managers.analytics.events

/** A first click made in an episode's transcription. */
data object EpisodeTranscriptionSource : ItemEvent
