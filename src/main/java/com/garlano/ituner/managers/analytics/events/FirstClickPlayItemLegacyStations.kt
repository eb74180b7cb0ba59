package com.garlano.ituner.managers.analytics.events

/** The first play click of the session was in the stations list. */
data object FirstClickPlayItemLegacyStations : AnalyticsEvent
