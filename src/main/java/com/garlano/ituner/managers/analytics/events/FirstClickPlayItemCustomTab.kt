package com.garlano.ituner.managers.analytics.events

/** The first play click of the session was in a custom home tab. */
data object FirstClickPlayItemCustomTab : AnalyticsEvent
