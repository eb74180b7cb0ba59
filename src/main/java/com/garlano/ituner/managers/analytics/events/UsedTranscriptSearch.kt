package com.garlano.ituner.managers.analytics.events

/** The transcript search was used. */
data object UsedTranscriptSearch : AnalyticsEvent
