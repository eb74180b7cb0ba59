package com.garlano.ituner.managers.analytics.events

/** The player's transcript preview was tapped. */
data object ClickedTranscriptPreview : AnalyticsEvent
