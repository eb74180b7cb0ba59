/*
 * Records which episode transcription tab was clicked, by tab name.
 */
package com.garlano.ituner.managers.analytics.events

data class ClickedEpisodeTranscriptionTab(val tabName: String) : AnalyticsEvent
