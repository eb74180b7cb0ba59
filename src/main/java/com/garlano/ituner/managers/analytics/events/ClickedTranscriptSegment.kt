package com.garlano.ituner.managers.analytics.events

/** A segment of an episode's transcript was tapped. */
data object ClickedTranscriptSegment : AnalyticsEvent
