package com.garlano.ituner.managers.analytics.events

/** The podcasts tab was opened. */
data object ClickedPodcasts : AnalyticsEvent
