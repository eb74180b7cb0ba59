package com.garlano.ituner.managers.analytics.events

/** A chapter of an episode was tapped in its detail. */
data object ClickedEpisodeChapter : AnalyticsEvent
