package com.garlano.ituner.managers.analytics.events

/** The first play click of the session. */
data object FirstClickPlayItem : AnalyticsEvent
