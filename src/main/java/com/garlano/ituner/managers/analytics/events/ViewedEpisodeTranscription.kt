package com.garlano.ituner.managers.analytics.events

/** An episode's transcription was viewed. */
data object ViewedEpisodeTranscription : AnalyticsEvent
