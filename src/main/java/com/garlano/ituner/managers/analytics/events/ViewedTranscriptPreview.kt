package com.garlano.ituner.managers.analytics.events

/** The player showed the transcript preview. */
data object ViewedTranscriptPreview : AnalyticsEvent
