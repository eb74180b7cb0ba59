package com.garlano.ituner.managers.analytics.events

/** The user's listening time passed five hours. */
data object PlayedFiveHoursEvent : AnalyticsEvent
