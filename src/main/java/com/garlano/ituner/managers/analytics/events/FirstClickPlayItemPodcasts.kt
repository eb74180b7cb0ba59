package com.garlano.ituner.managers.analytics.events

/** The first play click of the session was on a podcast. */
data object FirstClickPlayItemPodcasts : AnalyticsEvent
