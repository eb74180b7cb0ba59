package com.garlano.ituner.managers.analytics.events

/** A highlight of an episode was tapped in its detail. */
data object ClickedEpisodeHighlight : AnalyticsEvent
